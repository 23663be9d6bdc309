/*
 * Creates the navigation state for the Team ALF screen and wires it to the view model. A one-time
 * effect installs the history-screen launch hook and then mirrors the view model's chat name into
 * the state. When the history activity returns OK, the picked chat id and name are read from the
 * result intent. The view model is re-initialized only if that id differs from the current one.
 */
package app.velvifen

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.extensions.getStringExtraOrNull
import norrinia.HistoryIntentFactory
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
internal fun rememberVelviFenNavigationState(
    viewModel: VelviFenViewModel
): VelviFenNavigationState {

    val state = remember {
        VelviFenNavigationState()
    }

    val onResult = { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val chatId = result.data?.getStringExtraOrNull("EXTRA_SELECT_DESK_ALF_CHAT_ID")
            val chatName = result.data?.getStringExtraOrNull("EXTRA_SELECT_DESK_ALF_CHAT_NAME")

            // Only switch when a different chat was picked
            if (viewModel.uiState.value.velviFenChatId != chatId) {
                viewModel.initialize(
                    chatId = chatId,
                    chatName = chatName
                )
            }
        }
    }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = onResult
    )

    val context = LocalContext.current

    // The effect runs once per entry into composition, and launchAction stays unset until it does,
    // so calling launch earlier fails on the lateinit.
    LaunchedEffect(true) {
        // Opens the history screen; its result is handled by onResult
        state.launchAction = {
            viewModel.viewModelScope.launch {
                HistoryIntentFactory.createLauncher(context).launch(
                    activityResultLauncher = launcher,
                    channelId = viewModel.fetchCurrentChannelId()
                ) {
                    it.setChatId(viewModel.uiState.value.velviFenChatId)
                }
            }
        }
        viewModel.refreshSuggestedPrompts()
        // collect does not return while the effect is active, so any statement after it would
        // never run, and the hook and prompt refresh must come first; distinctUntilChanged skips
        // emissions that leave the name unchanged.
        viewModel.uiState.map { it.velviFenChatName }.distinctUntilChanged().collect {
            state.chatName = it
        }
    }

    return state
}
