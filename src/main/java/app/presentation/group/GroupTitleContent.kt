/*
 * Draws the welcome header at the top of a group chat, and chooses the variant from the scope
 * stored on the profile's group icon properties. If there is no profile, or the properties are of
 * another type, nothing is drawn.
 */
package app.presentation.group

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.chat.action.DateClickHandler
import app.chat.state.TranslateLanguage as ChatContainerState
import app.invite2.InviteManagerIntentFactory as GroupProfileIntentFactory
import app.group.GroupScreenState as GroupScreenStateDelegate
import app.ui.text.Translations
import app.ui.text.translate
import io.channel.desk.android.domain.model.Group
import log.content.MessagesContainerState
import app.chat.action2.MessageActionHandler
import app.chat4.ChatProfileItem
import app.teamchat.components.TeamChatProfileType
import app.group.view.AllGroupWelcomeItem
import app.group.view.PrivateGroupWelcomeItem
import app.group.view.PublicGroupWelcomeItem

internal class GroupTitleContent(
    private val profileState: State<ChatProfileItem?>,
    private val activity: ComponentActivity,
    private val groupScreenStateDelegate: GroupScreenStateDelegate,
) {
    @Composable
    fun renderTitle(dateClickHandler: DateClickHandler, messageActionHandler: MessageActionHandler, chatContainerState: ChatContainerState, messagesContainerState: MessagesContainerState) {
        // Returning early while the profile is still null leaves the header slot empty.
        val profile = profileState.value ?: return

        // The safe cast makes the subject null for any other profile type, so such profiles fall
        // to the no-op branch.
        when ((profile.profile as? TeamChatProfileType.GroupIconProfile)?.scope) {
            // Only the All scope header has an invite button, and clicking it opens the manager
            // invite screen. A missing name falls back to the translated default group name in all three branches.
            Group.Scope.All -> {
                AllGroupWelcomeItem(
                    groupName = profile.name ?: translate(Translations.defaultGroupName),
                    onInviteClick = {
                        openGroupProfile(activity, groupScreenStateDelegate)
                    },
                )
            }
            Group.Scope.Private -> {
                PrivateGroupWelcomeItem(groupName = profile.name ?: translate(Translations.defaultGroupName))
            }
            Group.Scope.Public -> {
                PublicGroupWelcomeItem(groupName = profile.name ?: translate(Translations.defaultGroupName))
            }
            else -> {
                // no op for group
            }
        }
    }

    private fun openGroupProfile(activity: ComponentActivity, state: GroupScreenStateDelegate) {
        // Only the channel id and user id go into the intent, so chat type and chat id are not
        // used here.
        GroupProfileIntentFactory.createLauncher(activity, state.metadata.channelId, state.metadata.myManagerId).launch()
    }
}
