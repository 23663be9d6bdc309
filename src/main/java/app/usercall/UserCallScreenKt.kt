/*
 * Hosts the user-call screen: it shows call-history state from UserCallViewModel and turns the
 * view model's events into dialogs, toasts and launched screens. UserCallScreen collects several
 * flows. New-call and channel events share one LaunchedEffect. Request-meet events are kept in
 * local state that RequestMeetStateResolver reports back to the view model. Loading and tutorial state
 * drive the visible content. UserCallScreenContent picks a sub-screen for each HistoryState
 * variant and wires its callbacks to view-model methods. The private helpers below build dialogs
 * and start the chat or dial screens. Any event whose getContentIfNotHandled returns null is
 * skipped.
 */
package app.usercall

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bezier.component.buttonWithContent as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonStyle
import callhistory.CallHistoriesContent
import app.callhistory.component.MeetHistoryItem as CallHistoryListItemState
import app.callhistory.component.AllCallHistoryDeletionDialog as ConfirmDialog
import app.callhistory.component.DeleteAllHistoriesBottomSheet as DeleteHistoriesBottomSheet
import app.callhistory.component.CallHistoryDeletionDialog as DeleteMeetHistoryDialog
import app.callhistory.component.AlreadyHandledMissedCallDialog as RetryMeetDialog
import chat.intent.ChatIntentFactory
import app.component.FullScreenProgressDialog
import app.component.LoadingBox
import app.dial.DialLauncher
import dialog.DialogController
import dialog.LocalDialogController
import app.resources.IconIds
import app.meet.request.MeetRequestFailure
import app.extensions.withEnterExitAnimation
import app.ui.text.TranslationKeys
import app.ui.text.resolveString
import presentation.meet.resolver.RequestMeetStateResolver
import app.usercall2.TryAlmeMexContent
import app.usercall2.UserCallEmptyHistoryContent
import app.usercall2.UserCallEmptyHistoryWithRecommendationsContent
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen; every user action is forwarded to userCallViewModel rather than
 * handled here.
 */
@Composable
fun UserCallScreen(
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    userCallViewModel: UserCallViewModel,
) {
    val dialogController = LocalDialogController.current
    val uiState by userCallViewModel.historyLoadState.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the collectors start once per composition and are cancelled when the
    // screen leaves it; collect suspends until its flow ends, so each collector gets its own
    // launch to let both run concurrently.
    LaunchedEffect(Unit) {
        launch {
            userCallViewModel.newCallEvents.collect { event ->
                // Each event is handled only once
                event.getContentIfNotHandled() ?: return@collect
                // Each new-call event asks the view model for the current channel and manager ids
                // and opens the dial screen with them, the same path as the floating button.
                val (channelId, managerId) = userCallViewModel.fetchDataState()
                showChannelSheet(context, channelId, managerId)
            }
        }
        launch {
            userCallViewModel.events.collect { event ->
                val content = event.getContentIfNotHandled() ?: return@collect
                when (content) {
                    // The first lambda is the confirm action: it notifies the view model and then
                    // closes the dialog; the second only closes it.
                    HistoryEffect.ShowDeleteAllHistoriesConfirmDialog -> dialogController.showWithContent { onDismiss ->
                        ConfirmDialog(
                            {
                                userCallViewModel.onConfirmDialogClick()
                                onDismiss()
                            },
                            onDismiss,
                        )
                    }

                    // ShowUpdateSucceedToast uses the toast component's update message, while the private meet one
                    // below shows the translated new-call error text with an alert icon.
                    HistoryEffect.ShowUpdateSucceedToast -> Toast.showUpdateSuccess(context)

                    is HistoryEffect.ShowAlreadyHandledMissedCallDialog -> dialogController.showWithContent { dismiss ->
                        RetryMeetDialog({ handleMeetAction(userCallViewModel, content) }, dismiss)
                    }

                    HistoryEffect.ShowCannotCallbackPrivateMeetToast -> showDefaultToast(context)
                }
            }
        }
    }

    // Starts as MeetRequestFailure.NoFailure; each unhandled request-meet event replaces it, and
    // RequestMeetStateResolver is recomposed with the new value and reports results through
    // updateRequestMeetState.
    var requestMeetState by remember { mutableStateOf<MeetRequestFailure>(MeetRequestFailure.NoFailure) }
    LaunchedEffect(Unit) {
        userCallViewModel.requestMeetEvents.collect { event ->
            event.getContentIfNotHandled()?.let { requestMeetState = it }
        }
    }
    RequestMeetStateResolver(requestMeetState) { userCallViewModel.updateRequestMeetState(it) }

    val isLoading by userCallViewModel.isLoading.collectAsState()
    // While the view model reports loading, a full-screen progress dialog covers the content; its
    // lambda is empty, so nothing extra happens on its callback.
    if (isLoading) {
        FullScreenProgressDialog {}
    }

    // The retry action is empty, so a failed load offers no reload from here.
    LoadingBox(
        state = uiState,
        modifier = Modifier.fillMaxSize(),
        onRetry = {},
    ) { state ->
        Box(Modifier.fillMaxSize()) {
            // The two startMeet references resolve to different overloads by parameter type
            // (history item or User); missing mobile or landline numbers become an empty string,
            // and null is passed as the meet id because this is a new call.
            UserCallScreenContent(
                state,
                tutorialProgress,
                shouldUpgradeEntPlanState,
                userCallViewModel::startMeet,
                userCallViewModel::startMeet,
                { user -> userCallViewModel.startObroDex(user.id, user.mobileNumber ?: "") },
                { user -> userCallViewModel.startObroDex(user.id, user.landlineNumber ?: "") },
                { user, meetMode -> userCallViewModel.startFrontMeetWithNewUserChat(meetMode, user.id) },
                userCallViewModel::completeCallTutorial,
                userCallViewModel::deleteMeetHistory,
                userCallViewModel::onDeleteAllHistoriesClick,
                userCallViewModel::onDeleteHistoriesBottomSheetDismiss,
            )
            // The floating new-call button is hidden on the TryAlmeMex tutorial state; its
            // coroutine runs in the composition's scope, so leaving the screen cancels a pending
            // id lookup.
            if (state !is HistoryState.TryAlmeMex) {
                NewCallFloatingButton(
                    Modifier.padding(end = 16.dp, bottom = 16.dp).align(Alignment.BottomEnd),
                ) {
                    coroutineScope.launch {
                        val (channelId, managerId) = userCallViewModel.fetchDataState()
                        showChannelSheet(context, channelId, managerId)
                    }
                }
            }
        }
    }
}

/**
 * Extra-large floating button in the dark monochrome color, with an 8dp circular shadow added to
 * the caller's modifier.
 */
@Composable
private fun NewCallFloatingButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        ButtonSize.XL,
        ButtonStyle.Floating,
        ButtonColor.MonochromeDark,
        onClick,
        modifier.shadow(8.dp, CircleShape),
        content = { NewCallButtonIcon() },
    )
}

/**
 * Reads tutorialProgress and shouldUpgradeEntPlanState by value for the simple states, so a change
 * recomposes this function; the History branch passes the State objects themselves to
 * CallHistoriesContent.
 */
@Composable
private fun UserCallScreenContent(
    state: HistoryState,
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    onStartMeetFromHistory: (CallHistoryListItemState) -> Unit,
    onStartMeetFromUser: (User) -> Unit,
    onCallMobileNumber: (User) -> Unit,
    onCallLandlineNumber: (User) -> Unit,
    onStartFrontMeet: (User, MeetMode) -> Unit,
    onTutorialComplete: () -> Unit,
    onDeleteMeetHistory: (String) -> Unit,
    onDeleteAllHistories: () -> Unit,
    onDeleteHistoriesBottomSheetDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    when (state) {
        is HistoryState.TryAlmeMex ->
            TryAlmeMexContent(
                state,
                shouldUpgradeEntPlanState.value,
                tutorialProgress.value,
                onTutorialComplete,
            )

        is HistoryState.EmptyHistory ->
            UserCallEmptyHistoryContent(
                state,
                tutorialProgress.value,
                shouldUpgradeEntPlanState.value,
            )

        is HistoryState.EmptyHistoryWithRecommendations ->
            UserCallEmptyHistoryWithRecommendationsContent(
                state,
                tutorialProgress.value,
                shouldUpgradeEntPlanState.value,
                onStartMeetFromUser,
                onCallMobileNumber,
                onCallLandlineNumber,
                onStartFrontMeet,
            )

        is HistoryState.History -> {
            // Of the item callbacks, the first opens the item's chat, the second starts a meet
            // from the history item, the third offers deletion of that item, and the last does
            // nothing.
            CallHistoriesContent(
                state.channelId,
                state.managerId,
                tutorialProgress,
                shouldUpgradeEntPlanState,
                state.histories,
                { callHistoryState -> showCallHistoryDialog(context, state, callHistoryState) },
                onStartMeetFromHistory,
                { historyState -> showHistoryDialog(dialogController, onDeleteMeetHistory, historyState) },
                {},
            )
            // The delete-all bottom sheet is only composed while the state says it shows.
            if (state.isDeleteHistoryBottomSheetShowing) {
                DeleteHistoriesBottomSheet(onDeleteHistoriesBottomSheetDismiss, onDeleteAllHistories)
            }
        }
    }
}

/**
 * Opens the chat linked to a normal meet history item and positions it at the item's message; any
 * other item kind is ignored.
 */
private fun showCallHistoryDialog(
    context: Context,
    state: HistoryState,
    callHistoryState: CallHistoryListItemState,
) {
    if (callHistoryState !is CallHistoryListItemState.Normal) return

    // The only caller passes a HistoryState.History, so the cast holds; passing any other variant
    // would throw ClassCastException.
    val account = (state as HistoryState.History)
    val channelId = account.channelId
    val managerId = account.managerId
    ChatIntentFactory.createLauncher(
        context,
        channelId,
        managerId,
        callHistoryState.chatType,
        callHistoryState.chatId,
    ).launchWith { extra ->
        extra.setMessageId(callHistoryState.messageId)
    }
}

/**
 * Shows a delete confirmation for one history item at default dialog priority; the controller
 * supplies the dismiss callback.
 */
private fun showHistoryDialog(
    dialogController: DialogController,
    onDeleteMeetHistory: (String) -> Unit,
    historyState: CallHistoryListItemState,
) {
    dialogController.showWithContent(DialogPriority.Default) {
        HistoryItemContent(onDeleteMeetHistory, historyState, dismiss = it)
    }
}

@Composable
private fun HistoryItemContent(
    onDeleteMeetHistory: (String) -> Unit,
    historyState: CallHistoryListItemState,
    dismiss: () -> Unit,
) {
    DeleteMeetHistoryDialog(
        {
            // Deletion is requested by the item's meet event history id before the dialog is
            // closed.
            onDeleteMeetHistory(historyState.meetEventHistory.id)
            dismiss()
        },
        dismiss,
    )
}

/**
 * Retries a failed meet from its history. Call meets restart with the stored user id and phone
 * number (null becomes an empty string). Front meets open a new user chat
 * with the stored mode and the participant's person id. Team and unknown types do nothing.
 */
private fun handleMeetAction(viewModel: UserCallViewModel, event: HistoryEffect.ShowAlreadyHandledMissedCallDialog) {
    when (event.previousClickedHistoryItem.meetType) {
        MeetType.Call -> viewModel.startObroDex(
            event.previousClickedHistoryItem.userId ?: "",
            event.previousClickedHistoryItem.userContactNumber ?: "",
        )
        MeetType.Front -> viewModel.startFrontMeetWithNewUserChat(
            event.previousClickedHistoryItem.meetMode,
            event.previousClickedHistoryItem.meetEventHistory.personId,
        )
        MeetType.Team -> Unit
        MeetType._Unknown -> Unit
    }
}

/**
 * Builds the new-call error toast from its translation key, resolved against the given context,
 * with the alert icon.
 */
private fun showDefaultToast(context: Context) {
    Toast.show(
        context,
        TranslationKeys.userCall.newCall.error.toast.message.resolveString(context),
        Toast.ResourceIcon(IconIds.Alert),
    )
}

/**
 * Opens the dial screen for the given channel and manager, passing the same vertical slide
 * animation for both animation arguments.
 */
private fun showChannelSheet(context: Context, channelId: String, managerId: String) {
    val launcher = DialLauncher.create(context, channelId, managerId)
    val animation = Animation.SlideVert
    launcher.withEnterExitAnimation(animation, animation).start()
}
