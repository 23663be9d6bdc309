/*
 * Builds the user-chat settings row of the push diagnostics list. Its title comes from a loading,
 * idle or error template filled with the translated item name. Its message joins a
 * watch-customization warning and an unassigned-alert warning when the idle result is Info, and
 * shows generic error text when the state is Error. All of this goes to
 * EvraDexListItemContainer with the navigation callback.
 */
package app.obrenia.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState

@Composable
fun EvraDexUserChatSettingItem(
    userChatSetting: EvraDexState.UnassignedAlertState,
    onNavigateToUserChatSetting: () -> Unit
) {
    val name = Defaults.instance.notificationSetting.evraDex.items.userChat
    val nameText = translate(name)
    // The when covers all three UnassignedAlertState subtypes, each formatted with the same
    // nameText.
    val userChatSettingTitle = when (userChatSetting) {
        is EvraDexState.UnassignedAlertState.Loading -> {
            val loading = Defaults.instance.notificationSetting.evraDex.loading
            translateFormatted(loading, arrayOf(nameText))
        }
        is EvraDexState.UnassignedAlertState.Idle -> {
            val idle = Defaults.instance.notificationSetting.evraDex.idle
            translateFormatted(idle, arrayOf(nameText))
        }
        is EvraDexState.UnassignedAlertState.Error -> {
            val error = Defaults.instance.notificationSetting.evraDex.error
            translateFormatted(error, arrayOf(nameText))
        }
    }

    val state = userChatSetting.state

    // Warnings are built only for an idle result with Info state, so loading and error states skip
    // the builder.
    val message = if (userChatSetting is EvraDexState.UnassignedAlertState.Idle &&
        userChatSetting.state == EvraDexState.ItemState.Info
    ) {
        StringBuilder().apply {
            // The translated channel name fills the watch-customization warning.
            val channelName = translate(Defaults.instance.channel.name)
            if (userChatSetting.isUserChatWatchCustomized) {
                append(
                    translateFormatted(
                        Defaults.instance.notificationSetting.evraDex.warnings.userChatWatch,
                        arrayOf(channelName)
                    )
                )
            }
            // Example: if the watch is not customized and unassigned alerts are off, the builder
            // holds "\n" plus the alert warning, and the trim leaves only the warning. If neither
            // check holds, the message is an empty string rather than null.
            if (!userChatSetting.receiveUnassignedAlert) {
                append(
                    "\n" +
                            translate(
                                Defaults.instance.notificationSetting.evraDex.warnings.userChat.alert
                            )
                )
            }
        }.trimStart('\n').toString() // drops the line break left when the watch warning is absent
    } else if (userChatSetting.state == EvraDexState.ItemState.Error) {
        // The test is on the state value, so any userChatSetting whose state is Error shows the
        // generic error text.
        translate(Defaults.instance.notificationSetting.error)
    } else {
        null
    }

    // The action label is the same for every state, and the row always gets the navigation
    // callback.
    val action = translate(Defaults.instance.notificationSetting.evraDex.items.userChat.action)

    EvraDexListItemContainer(
        title = userChatSettingTitle,
        state = state,
        subtitle = message,
        linkText = action,
        onLinkClick = onNavigateToUserChatSetting
    )
}
