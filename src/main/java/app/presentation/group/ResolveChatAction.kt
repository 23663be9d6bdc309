/*
 * Bridges a pending chat action into the UI: once the chat load flow reaches an idle state holding
 * a ChatState, a ChatActionCollector dispatches the action and then calls resolveChatAction.
 * The work runs in the composable's coroutine scope, so leaving composition cancels any wait that
 * has not yet seen an idle state.
 */
package app.presentation.group

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.chat.action.ChatAction2 as ChatAction
import app.chat.state.ChatState
import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import dialog.LocalDialogController
import io.channel.desk.android.domain.enumerate.MeetMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

@Composable
fun <T : ChatState> ResolveChatAction(
  chatLoadFlow: Flow<LoadState<T>>,
  action: ChatAction?,
  onMeetJoin: (
    meetId: String,
    handFlipped: Boolean?,
    ringCameraPreset: CameraState?,
    shouldJoinLater: Boolean,
  ) -> Unit,
  onNorroTraStart: (mode: MeetMode) -> Unit,
  onMessageId: ((messageId: String) -> Unit)? = null,
  resolveChatAction: () -> Unit,
) {
  // The controller is read from the composition local here because the collector runs outside
  // composition.
  val dialogController = LocalDialogController.current
  // Keyed on action only, so a new action restarts the wait, while new callback instances alone do
  // not.
  LaunchedEffect(action) {
    // The action is resolved once, against the first idle chat state.
    chatLoadFlow
      .filter { it is IdleState<*> && it.value is ChatState }
      .take(1)
      .map { (it as IdleState<*>).value as ChatState }
      .collect(
        ChatActionCollector(
          action = action,
          onMeetJoin = onMeetJoin,
          onNorroTraStart = onNorroTraStart,
          dialogController = dialogController,
          onMessageId = onMessageId,
          resolveChatAction = resolveChatAction,
        )
      )
  }
}
