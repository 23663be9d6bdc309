/*
 * Builds the system-notification row of the push diagnostics list. It picks a loading or idle
 * title template and fills it with the translated item name. It adds a warning only when an idle
 * check found system notifications disabled. Title, state, message and action label then go to
 * EvraDexListItemContainer, with the navigation callback as the row's click handler.
 */
package app.obrenia.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState

@Composable
fun EvraDexSystemNotificationItem(
    systemNotification: EvraDexState.EnabledState,
    onNavigateToSystemNotificationSetting: () -> Unit
) {
    val title = Defaults.instance.notificationSetting.evraDex.items.systemNotification
    val titleText = translate(title)

    // The when has no else branch, so every EnabledState subtype must be matched here; a new
    // subtype stops this from compiling until it gets a title.
    val systemNotificationTitle = when (systemNotification) {
        is EvraDexState.EnabledState.Loading -> {
            val loading = Defaults.instance.notificationSetting.evraDex.loading
            translateFormatted(loading, arrayOf(titleText))
        }
        is EvraDexState.EnabledState.Idle -> {
            val idle = Defaults.instance.notificationSetting.evraDex.idle
            translateFormatted(idle, arrayOf(titleText))
        }
    }

    val state = systemNotification.state

    // isEnabled is consulted only once the check is idle, so a loading row never shows the
    // warning, and an idle row that is enabled gets a null message.
    val message = if (systemNotification is EvraDexState.EnabledState.Idle && !systemNotification.isEnabled) {
        translate(Defaults.instance.notificationSetting.evraDex.warnings.systemNotification)
    } else {
        null
    }

    // The action label and click handler are passed in every state, loading included.
    val action = translate(Defaults.instance.notificationSetting.evraDex.items.systemNotification.action)

    EvraDexListItemContainer(
        title = systemNotificationTitle,
        state = state,
        subtitle = message,
        linkText = action,
        onLinkClick = onNavigateToSystemNotificationSetting
    )
}
