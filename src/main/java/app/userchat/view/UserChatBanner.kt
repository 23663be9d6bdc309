/*
 * Renders a vertical stack of floating notice banners above a user chat, all driven by a
 * UserChatBannerState. Nothing is drawn unless shouldShowBanner() holds. Then each banner appears
 * on its own when its flag or value in the state is set, always in this order: indebted warning,
 * blocked recipient, SMS info, email info, close-to-inbound action, post-call open action. Only
 * the blocked-recipient banner keeps local state, a remembered dismiss flag. The two action
 * banners pass taps to caller-supplied callbacks.
 */
package app.userchat.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bezier.component.AnnotatedBanner
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.icons.ErrorFilled
import app.icons.InfoFilled
import app.icons.Lightbulb
import app.icons.getInfoIcon
import app.icons.sendForwardFailed
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.userchat3.UserChatBannerState
import app.userchat3.shouldShowBanner
import app.util2.TextFormatter2
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

@Composable
fun ColumnScope.Banner(state: UserChatBannerState, onCloseChatToInboundBannerClick: () -> Unit, onOpenChatIfPostCallBannerClick: () -> Unit,) {
  if (state.shouldShowBanner()) {
    val smsInfoMessage = translate(Defaults.userChatBanner.sms.info.message)

    // The SMS message is HTML. Keying the conversion on the translated text means it reruns only
    // when that text changes, not on every recomposition.
    val annotatedSmsInfoMessage = remember(smsInfoMessage) {
      TextFormatter2.htmlToAnnotated(smsInfoMessage)
    }

    // Stays true until the user closes the blocked-recipient banner
    var isDismissedBySender by remember {
      // Starting true shows the banner by default. Because this remember sits inside the
      // shouldShowBanner branch, the flag is forgotten and resets to true if that check turns
      // false and later true again.
      mutableStateOf(true)
    }

    Column(
      modifier = Modifier
        .wrapContentWidth()
        .padding(horizontal = 8.dp, vertical = 6.dp)
        .align(Alignment.CenterHorizontally),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Null hides the warning. Any number, zero included, is substituted into the translated
      // template through String.format.
      if (state.dayUntilIndebted != null) {
        TextBanner(
          type = TabSurfaceStyle.Floating,
          description = translate(Defaults.billing.indebted.daysUntilIndebted).format(state.dayUntilIndebted),
          icon = rememberVectorPainter(ThemeDefaults.ErrorFilled.imageVector),
          backgroundColor = BezierTheme.getColorsV3().emphasisBannerColor,
        )
      }

      // blocked is nullable, so comparing with true treats null as not blocked.
      // Either condition shows the banner until its close button clears the flag.
      if (isDismissedBySender && (state.blocked == true || state.hasBlockedRecipient)) {
        TextBanner(
          type = TabSurfaceStyle.Floating,
          description = translate(Defaults.userChatBanner.notice.blockedRecipient),
          icon = rememberVectorPainter(ThemeDefaults.InfoFilled.imageVector),
          backgroundColor = BezierTheme.getColorsV3().defaultBannerColor,
          onDismiss = {
            isDismissedBySender = false
          }
        )
      }

      // AnnotatedBanner is used because this text carries the styling parsed from HTML above,
      // which a plain TextBanner would not take.
      if (state.showSmsOption) {
        AnnotatedBanner(
          type = TabSurfaceStyle.Floating,
          description = annotatedSmsInfoMessage,
          icon = rememberVectorPainter(ThemeDefaults.sendForwardFailed.imageVector),
          backgroundColor = BezierTheme.getColorsV3().alertBannerColor,
        )
      }

      if (state.showEmailInfo) {
        TextBanner(
          type = TabSurfaceStyle.Floating,
          description = translate(Defaults.userChatBanner.notice.emailInfo),
          icon = rememberVectorPainter(ThemeDefaults.InfoFilled.imageVector),
          backgroundColor = BezierTheme.getColorsV3().defaultBannerColor,
        )
      }

      // A tap on the banner body runs the caller's callback. There is no close button, so the
      // banner stays while the flag is set.
      if (state.showCloseChatToInbound) {
        TextBanner(
          type = TabSurfaceStyle.Floating,
          description = translate(Defaults.userChatBanner.notice.action.closeChatToInbound),
          icon = rememberVectorPainter(ThemeDefaults.Lightbulb.imageVector),
          backgroundColor = BezierTheme.getColorsV3().defaultBannerColor,
          onClick = onCloseChatToInboundBannerClick,
        )
      }

      if (state.showOpenChatIfPostCall) {
        TextBanner(
          type = TabSurfaceStyle.Floating,
          description = translate(Defaults.userChatBanner.notice.action.openChatIfPostCall),
          icon = rememberVectorPainter(ThemeDefaults.getInfoIcon().imageVector),
          backgroundColor = BezierTheme.getColorsV3().emphasisBannerColor,
          onClick = onOpenChatIfPostCallBannerClick,
        )
      }
    }
  }
}
