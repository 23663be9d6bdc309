/*
 * Supplies the fixed text pieces of the SAML email-conflict screen (title, navigation label and
 * description), each looked up through translate on the current Defaults strings, plus a
 * design-time preview; title and description share the theme's primary color at 16 sp.
 */
package feature.saml.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.feature.saml.accept.AcceptError

object SamlEmailConflictComposables {
  /**
   * Kept as a val lambda so it can be handed directly to a composable slot parameter.
   */
  val titleLambda: @Composable () -> Unit = {
    Text(
      text = translate(Defaults.current.SamlEmailConflictScreen()
        .title()
        .say),
      color = BezierTheme.colors.primary,
      fontSize = 16.sp,
    )
  }

  /**
   * The receiver is SingleLineTextScope, so text() here is that scope's call and the lambda only
   * runs inside such a scope.
   */
  val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
    text(translate(Defaults.current.SamlEmailConflictScreen()
      .globalNavigation()
      .say))
  }

  val subtitleLambda: @Composable () -> Unit = {
    Text(
      text = translate(Defaults.current.SamlEmailConflictScreen()
        .description()
        .say),
      color = BezierTheme.colors.primary,
      fontSize = 16.sp,
    )
  }

  @Preview
  @Composable
  private fun Preview() {
    // Sample addresses and no-op click handlers are enough to render the conflict state in the
    // preview.
    SamlEmailConflictContent(
      state = AcceptError.EmailConflict(
        currentEmail = "current@company.example",
        nextEmail = "next@company.example",
      ),
      onChannelListMoveClick = {},
      onLogoutClick = {},
      modifier = Modifier.fillMaxWidth(),
    )
  }
}
