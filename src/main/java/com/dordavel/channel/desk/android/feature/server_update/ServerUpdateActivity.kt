/*
 * Shows a full-screen notice while the server is being updated, and sends the user back to the
 * splash flow once the app reports that it has started again. The activity only sets its Compose
 * content and listens for in-app push events. The screen keeps no state and reads the current
 * context only so its button can open the status page. Incoming events reach handleEldaDexEvent,
 * which runs the base handling first and then reacts only to an AppStarted channel event.
 */
package com.dordavel.channel.desk.android.feature.server_update

import app.activity.base.bezierThemeContent as setComponent
import app.icons.openInNew
import app.icons.Logo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.model.event.ChannelEventBus
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2 as buttonWithIcons
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.eldadex.EldaDexViewModel
import app.splash.SplashIntentFactory
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.util2.IntentBuilder

class ServerUpdateActivity : ServerUpdateInjectingActivity() {

  /**
   * Any other event object, or a ChannelEventBus carrying a different event, does nothing here
   * beyond the base handling.
   */
  override fun handleEldaDexEvent(obj: Any, eldaDexState: EldaDexViewModel) {
    super.handleEldaDexEvent(obj, eldaDexState)
    if (obj is ChannelEventBus && obj.channelEvent == ChannelEvent.AppStarted) {
      // Starts the splash screen with the shared intent flags and the default animation; the flags
      // come from IntentBuilder, so their effect on the back stack is set there.
      SplashIntentFactory.create(this)
        .withIntentFlags(IntentBuilder.newTaskClearFlags)
        .withAnimation(Animation.Default)
        .start()
    }
  }

  override fun onCreate(): Boolean {
    // The whole UI is the composable below, and it takes no arguments, so nothing from the
    // launching intent reaches the screen.
    setComponent(content = { ServerUpdateScreen() })
    return true
  }
}

@Composable
private fun ServerUpdateScreen() {
  // Read during composition because the click lambda runs outside it and cannot read LocalContext
  // itself.
  val context = LocalContext.current
  Column(
    modifier = Modifier
      .fillMaxSize()
      .systemBarsPadding()
      .padding(horizontal = 20.dp, vertical = 12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      imageVector = ThemeDefaults.Logo.imageVector,
      contentDescription = null,
      tint = BezierTheme.colors.iconColor,
      modifier = Modifier.size(96.dp)
    )
    Spacer(modifier = Modifier.height(24.dp))
    Text(
      text = translate(Defaults.serverUpdate.notice.title),
      color = BezierTheme.colors.textColor,
      fontSize = 22.sp,
      fontWeight = FontWeight.Bold,
      lineHeight = 28.sp,
    )
    Spacer(modifier = Modifier.height(8.dp))
    // The second argument is the status host that is placed into the description text; keep it
    // matching the address the button opens.
    Text(
      text = translateFormatted(Defaults.serverUpdate.notice.description, "status.vendor.example"),
      color = BezierTheme.colors.textColor,
      fontSize = 15.sp,
      textAlign = TextAlign.Center,
      lineHeight = 20.sp,
    )
    Spacer(modifier = Modifier.height(24.dp))
    buttonWithIcons(
      size = ButtonSize.M,
      type = ButtonType2.Tertiary,
      color = ButtonColor2.Blue,
      onClick = {
        IntentBuilder.openUrl(context, "https://status.vendor.example")
      },
      text = translate(Defaults.serverUpdate.action.label),
      rightIcon = rememberVectorPainter(
        ThemeDefaults.openInNew.imageVector),
    )
  }
}
