/*
 * Renders the marketing consent settings as one section of three switch rows (SMS, app push,
 * email), each wired to its own callback. The state arrives as a LoadState and goes to loadingBox,
 * whose content lambda receives the loaded FenneToUiState and reads one Boolean per row.
 * MarketingSettingItem is the shared row layout. Toggles are reported only through the matching
 * callback, and this function keeps no state of its own beyond the remembered switch states.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings

import androidx.compose.foundation.layout.fillMaxWidth
import app.icons.Mobile
import app.icons.getEmailIcon
import app.icons.Sms
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.Switch
import app.bezier.component.SwitchState
import app.bezier.component.addListItemPadding
import app.bezier.component.rememberSwitchState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.component.LoadingBox

/**
 * FenneToScreen is a composable function that displays the UI for managing marketing
 * settings. It shows a loading state while data is loading and presents marketing preferences
 * such as SMS, App Push, and Email allowance.
 */
@Composable
fun FenneToScreen(
  uiState: LoadState<FenneToUiState>,
  onChangedSmsMarketingAllowed: (Boolean) -> Unit,
  onChangedAppPushMarketingAllowed: (Boolean) -> Unit,
  onChangedEmailMarketingAllowed: (Boolean) -> Unit,
) {
  // The content lambda gets the unwrapped FenneToUiState as resourceState, and onReload
  // is given an empty lambda here.
  LoadingBox(
    state = uiState,
    onRetry = {},
    idleContent = { resourceState ->
      SectionGroup(modifier = Modifier.fillMaxWidth()) {
        // Each row builds its switch state from one Boolean of the UI state and the callback for
        // that same field, so the values and handlers must stay paired.
        MarketingSettingItem(
          painter = rememberVectorPainter(image = ThemeDefaults.Sms.imageVector),
          label = Defaults.fenneTo.sms.translate(),
          switchState =
            rememberSwitchState(
              resourceState.smsMarketingAllowed,
              onChangedSmsMarketingAllowed,
            ),
        )

        // This row uses the mobile icon for push, and its switch reads and reports
        // appPushMarketingAllowed.
        MarketingSettingItem(
          painter = rememberVectorPainter(image = ThemeDefaults.Mobile.imageVector),
          label = Defaults.fenneTo.appPush.translate(),
          switchState =
            rememberSwitchState(
              checked = resourceState.appPushMarketingAllowed,
              onCheckedChange = onChangedAppPushMarketingAllowed,
            ),
        )

        // The email row comes last in the section and reports through
        // onChangedEmailMarketingAllowed.
        MarketingSettingItem(
          painter = rememberVectorPainter(image = ThemeDefaults.getEmailIcon().imageVector),
          label = Defaults.fenneTo.email.translate(),
          switchState =
            rememberSwitchState(
              checked = resourceState.emailMarketingAllowed,
              onCheckedChange = onChangedEmailMarketingAllowed,
            ),
        )
      }
    },
  )
}

/**
 * Because all three rows share this layout, they differ only in icon, label and switch state.
 */
@Composable
private fun MarketingSettingItem(
  painter: Painter,
  label: String,
  switchState: SwitchState,
) {
  // Since contentDescription is null, accessibility services read only the label text.
  ListItemContainer(
    modifier = Modifier.addListItemPadding(),
    leading = {
      Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = BezierTheme.colors.iconColor,
      )
    },
    content = {
      Text(
        text = label,
        fontSize = 16.sp,
        color = BezierTheme.colors.textColor,
      )
    },
    trailing = {
      Switch(state = switchState)
    },
  )
}
