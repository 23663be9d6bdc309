/*
 * Builds the team-chat settings row of the push diagnostics list. Its title comes from a loading,
 * idle or error template filled with the translated item name. Its message joins up to three watch
 * and notification warnings when the idle result is Info, and shows generic error text when the
 * state is Error. Everything, together with the navigation callback, goes to
 * EvraDexListItemContainer.
 */
package app.obrenia.ui

import androidx.compose.runtime.Composable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexState

@Composable
fun EvraDexTeamChatSettingItem(
    teamChatSetting: EvraDexState.WatchSettingState,
    onNavigateToTeamChatSetting: () -> Unit
) {
    val name = Defaults.instance.notificationSetting.evraDex.items.teamChat
    val nameText = translate(name)

    // Each of the three WatchSettingState subtypes maps to its own template, and all three are
    // formatted with the same nameText argument.
    val teamChatSettingTitle = when (teamChatSetting) {
        is EvraDexState.WatchSettingState.Loading -> {
            val loading = Defaults.instance.notificationSetting.evraDex.loading
            translateFormatted(loading, arrayOf(nameText))
        }
        is EvraDexState.WatchSettingState.Idle -> {
            val idle = Defaults.instance.notificationSetting.evraDex.idle
            translateFormatted(idle, arrayOf(nameText))
        }
        is EvraDexState.WatchSettingState.Error -> {
            val error = Defaults.instance.notificationSetting.evraDex.error
            translateFormatted(error, arrayOf(nameText))
        }
    }

    val state = teamChatSetting.state

    // Warnings are built only for an idle result whose state is Info, so loading and error states
    // never reach the StringBuilder.
    val message = if (teamChatSetting is EvraDexState.WatchSettingState.Idle &&
        teamChatSetting.state == EvraDexState.ItemState.Info
    ) {
        StringBuilder().apply {
            // The channel name is translated once and fills both watch warnings.
            val channelName = translate(Defaults.instance.channel.name)

            if (teamChatSetting.isGroupWatchCustomized) {
                append(
                    translateFormatted(
                        Defaults.instance.notificationSetting.evraDex.warnings.teamChat.groupWatch,
                        arrayOf(channelName)
                    )
                )
            }

            // Later warnings are prefixed with a line break so that each one sits on its own line
            // when several apply.
            if (teamChatSetting.isDirectChatWatchCustomized) {
                append(
                    "\n" +
                            translateFormatted(
                                Defaults.instance.notificationSetting.evraDex.warnings.teamChat.directWatch,
                                arrayOf(channelName)
                            )
                )
            }

            // Example: if only an individual setting exists, the builder holds "\n" plus that
            // warning, and the trim leaves just the warning. If none of the three checks holds,
            // the message is an empty string rather than null.
            if (teamChatSetting.hasIndividualNotificationSetting) {
                append(
                    "\n" +
                            translate(
                                Defaults.instance.notificationSetting.evraDex.warnings.teamChat.individual
                            )
                )
            }
        }.trimStart('\n').toString() // drops the line break left when earlier warnings are absent
    } else if (teamChatSetting.state ==
        EvraDexState.ItemState.Error
    ) {
        // This branch tests the state value, not the subtype, so any teamChatSetting whose state
        // is Error shows the generic error text.
        translate(Defaults.instance.notificationSetting.error)
    } else {
        null
    }

    // The action label is the same for every state.
    val action = translate(Defaults.instance.notificationSetting.evraDex.items.teamChat.action)

    EvraDexListItemContainer(
        title = teamChatSettingTitle,
        state = state,
        subtitle = message,
        linkText = action,
        onLinkClick = onNavigateToTeamChatSetting
    )
}
