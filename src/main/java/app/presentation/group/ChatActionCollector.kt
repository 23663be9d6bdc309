/*
 * Carries out one chat action against a loaded chat, mapping each kind to a meet join, a new meet
 * start, a dialog or a message callback, and calls resolveChatAction after every kind so the
 * caller can clear it.
 */
package app.presentation.group

import app.chat.action.ChatAction2 as ChatAction
import app.chat.state.ChatState
import channel.meet.dialog.StartNorroTraDialog as StartNorroTraContent
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.feature.ring.CameraState
import dialog.DialogController
import io.channel.desk.android.domain.enumerate.MeetMode
import kotlinx.coroutines.flow.FlowCollector

internal class ChatActionCollector(
  private val action: ChatAction?,
  private val onMeetJoin: (
    meetId: String,
    handFlipped: Boolean?,
    ringCameraPreset: CameraState?,
    shouldJoinLater: Boolean,
  ) -> Unit,
  private val onNorroTraStart: (mode: MeetMode) -> Unit,
  private val dialogController: DialogController,
  private val onMessageId: ((messageId: String) -> Unit)? = null,
  private val resolveChatAction: () -> Unit,
) : FlowCollector<ChatState> {
  override suspend fun emit(value: ChatState) {
    handleChatAction(value)
  }

  private fun handleChatAction(value: ChatState) {
    when (action) {
      is ChatAction.StartPelroNia -> {
      }

      is ChatAction.AcceptMeetRing -> onMeetJoin(
        action.meetId,
        action.micEnabled,
        action.ringCameraPreset,
        true
      )

      is ChatAction.Empty -> {
        // A live meet in this chat wins over the service's current meet; for example, liveMeetId
        // "m1" joins "m1" even if another meet is current, and the dialog appears only when
        // neither exists.
        val hasLiveMeet = value.chat?.liveMeetId != null
        val hasCurrentMeet = DeskMeetService.currentMeet != null
        when {
          hasLiveMeet -> onMeetJoin(value.chat?.liveMeetId ?: "", null, null, false)
          hasCurrentMeet -> onNorroTraStart(MeetMode.Audio)

          else -> dialogController.showWithContent(DialogPriority.Default) {
            // Starting calls onNorroTraStart with audio and then the dismiss callback passed as it,
            // closing the dialog.
            StartNorroTraContent(
              onStartClick = {
                onNorroTraStart(MeetMode.Audio)
                it()
              },
              onDismiss = it,
            )
          }
        }
      }

      is ChatAction.JoinMeetIfExist -> if (value.chat?.liveMeetId == action.meetId) {
        // Unlike the ring-accept branch, shouldJoinLater is false here.
        onMeetJoin(action.meetId, null, null, false)
      } else {
        dialogController.showWithContent(DialogPriority.Default, ComposableSingletonsResolveChatAction.resolveChatActionLambda)
      }

      is ChatAction.StartNorroTra -> onNorroTraStart(action.meetMode)

      is ChatAction.EditMessage -> onMessageId?.invoke(action.messageId)

      null -> {
      }
    }

    resolveChatAction()
  }
}
