/*
 * Draws the meet banner in the chat's banner slot only while the view model's banner state holds a
 * value. The join button forwards to the caller's onJoinMeetClick. Tapping the banner itself opens
 * the current participants screen for this chat.
 */
package app.presentation.group

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.action.DateClickHandler
import app.chat.state.TranslateLanguage as ChatContainerState
import app.group.GroupScreenState as GroupScreenStateDelegate
import app.meet3.MeetBannerState
import app.userchat.view.MeetBanner
import app.drarobex.CurrentParticipantsInMeetIntentFactory
import log.content.MessagesContainerState
import app.chat.action2.MessageActionHandler

internal class ActionBannerContent(
    private val meetBannerState: State<MeetBannerState?>,
    private val onJoinMeetClick: () -> Unit,
    private val activity: ComponentActivity,
    private val groupScreenStateDelegate: GroupScreenStateDelegate,
) {
    @Composable
    fun renderBanner(dateClickHandler: DateClickHandler, messageActionHandler: MessageActionHandler, chatContainerState: ChatContainerState, messagesContainerState: MessagesContainerState) {
        // A null state draws nothing, so the banner appears and disappears as the flow behind the
        // State changes.
        meetBannerState.value?.let { bannerState ->
            MeetBanner(
                state = bannerState,
                onJoinMeetClick = onJoinMeetClick,
                onParticipantsClick = {
                    handle(
                        activity = activity,
                        state = groupScreenStateDelegate,
                        meetBannerState = bannerState,
                    )
                },
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .padding(horizontal = 8.dp),
            )
        }
    }

    /**
     * The banner state passed in is the one captured when the banner was drawn, not a fresh read
     * of the State. The intent is built from the screen's channel, user, chat type and chat id,
     * and it is launched with that state's meet id.
     */
    private fun handle(activity: ComponentActivity, state: GroupScreenStateDelegate, meetBannerState: MeetBannerState) {
        CurrentParticipantsInMeetIntentFactory.newLauncher(
            activity,
            state.metadata.channelId,
            state.metadata.myManagerId,
            state.metadata.chatType,
            state.metadata.chatId,
        ).launch(meetBannerState.meetId)
    }
}
