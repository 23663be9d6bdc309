/*
 * Renders the session-timeout page and sends the user to sign-in. SessionTimeoutScreen wires in
 * the real dependencies: the view model and the context-based login launch.
 * SessionTimeoutScreenContent only lays out the image, title, info banner and login button, and
 * reports the click through its callback, so it can be shown without a view model.
 */
package com.dordavel.channel.desk.android.feature.session_timeout

import androidx.compose.foundation.Image
import app.icons.getInfoIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.bezier.component.Button2 as button
import app.extensions.withIntentFlags
import app.res.Drawables
import signin.SignInLauncher
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.util2.IntentBuilder

@Composable
fun SessionTimeoutScreen(
  viewModel: SessionTimeoutViewModel = viewModel()
) {
  val context = LocalContext.current
  SessionTimeoutScreenContent(
    onLoginButtonClick = {
      SignInLauncher.buildLaunchRequest(context)
        .withIntentFlags(IntentBuilder.newTaskClearFlags)
        .launch(false)
    }
  )
}

@Composable
fun SessionTimeoutScreenContent(
  onLoginButtonClick: () -> Unit
) {
  Column(
    modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Image(
      modifier = Modifier.size(100.dp),
      painter = painterResource(Drawables.sessionTimeout),
      contentDescription = null,
    )

    Text(
      text = translate(Defaults.sessionTimeout.message.title),
      color = BezierTheme.colors.textColor,
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
    )

    TextBanner(
      TabSurfaceStyle.Inner,
      description = translate(Defaults.sessionTimeout.message.description),
      icon = rememberVectorPainter(ThemeDefaults.getInfoIcon().imageVector),
    )

    button(
      size = ButtonSize.XL,
      type = ButtonType2.Primary,
      color = ButtonColor2.Blue,
      text = translate(Defaults.auth.login),
      onClick = onLoginButtonClick,
      modifier = Modifier.fillMaxWidth(),
    )
  }
}
