/*
 * Turns a meet or call request state into the matching UI or side effect: a bottom sheet, a dialog
 * shown through the shared dialog controller, a mic permission prompt, a toast, or an activity
 * launch. RequestMeetStateResolver switches on the state's type and hands it to private
 * composables and helpers. Each of these reports its result through the single
 * onRequestMeetStateChanged callback. Prompts answer with a Resume… state that carries the
 * original requestEntry so the request can go on, while dismissals and finished outcomes answer
 * with MeetRequestFailure.NoFailure, which makes the resolver draw nothing. Outcome branches run
 * their launch once inside a LaunchedEffect and then reset to NoFailure.
 */
package presentation.meet.resolver

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.ring.CameraState
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.error.ZalviLixLimitExceedError
import com.dordavel.channel.desk.android.model.error.CallUsageTrialError
import com.dordavel.channel.desk.android.model.error.ConstraintClientError
import com.dordavel.channel.desk.android.model.error.MeetJoinMaxParticipantsError
import com.dordavel.channel.desk.android.model.error.UnauthorizedOperatorError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.error.requiredPermission
import com.dordavel.channel.desk.android.util.mixpanel.MeetAccept
import com.dordavel.channel.desk.android.util.mixpanel.MeetJoin
import com.dordavel.channel.desk.android.util.mixpanel.MeetStart
import com.dordavel.channel.desk.android.util.mixpanel.mixpanelCurrentMainTabType
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.collections.immutable.toImmutableList
import action.showAction
import app.bezier.component.ChannelDialog
import app.billing.BillStatus
import blockeduser.BlockedUserSheet
import blockeduser.BlockedUserSheetData
import app.call.CallJoinInfo
import app.callnumber.model.CallNumberSource
import callnumberdialog.NoCallNumberDialog
import app.meet.bottomsheet.CallNumberSelectorBottomSheet as CallNumberSelector
import app.meet.bottomsheet.CallNumberSelectorInUserChatBottomSheet as CallNumberSelectorInUserChat
import dialog.LocalDialogController
import app.dialog.presets.showOkButton
import quadedex.serialNameOrNull
import app.extensions.withAnimation
import app.resources.Icons
import meet.launcher.MeetIntentFactory
import channel.meet.dialog.AnotherMeetExistsDialog as AlreadyOnMeetingContent
import channel.meet.dialog.FreePelroNiaCanJoin30Managers as FreeTeamDialogContent
import channel.meet.dialog.TrialCannotOutboundCallDialog as TrialCannotCallContent
import fenralin.FenraLinIntentFactory
import app.meet.request.ObroDexResult
import app.meet.request.MeetRequestFailure
import app.meet.request.MeetRequestState
import app.meet.request.MeetRequest2
import app.meet.request.MeetRequestState.PendingRequestState
import app.meet.request.MeetRequest
import app.meet.request.ResumeAlreadyOnMeeting
import app.meet.request.CreatePelroNiaEntry as ResumeAlreadyOnMeetingFromMeet
import app.meet.request.CreateFrontMeetEntry as ResumeAlreadyOnMeetingFromNotice
import app.meet.request.ResumeJoiningMeet as ResumeAlreadyOnMeetingFromPending
import app.meet.request.ResumeBlockedUserExists
import app.meet.request.ResumeRequestMicPermission
import app.meet.request.ManagerEntry as ResumeRequestMicPermissionFromMeet
import app.meet.request.NewUserChatCheck as ResumeRequestMicPermissionFromNotice
import app.meet.request.ResumeCheckingCurrentMeet as ResumeRequestMicPermissionFromPending
import app.meet.request.ResumeSelectingCallNumber as ResumeSelectedCallNumber
import app.meet.request.ResumeUpdatingOperatorStatus as ResumeUpdatingOperatorStatusFromMeet
import app.meet.request.ResumeUpdatingOperatorStatus2 as ResumeUpdatingOperatorStatusFromPending
import app.permission.none.CynoNixNavigator
import operators.OperatorNavigator
import app.operatorstatus.MeetEntryType
import app.operatorstatus.bindDoNotDisturbComposeSheet as NonActiveOperatorStatusSheet
import app.payment.usage.NeedPaidDialog as NeedPaidDialogContent
import app.payment.usage.SeatDialogType
import app.payment.usage.NeedOperationSeatDialog as UnauthorizedOperatorDialog
import app.payment.usage.LimitedSeatDialog as limitedSeatDialog
import permission.PermissionType
import permission.permissionRationale
import permission.shouldShowRationale
import app.util2.PhoneNumberFormatter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.user.launch.UserActivityLauncher
import app.manager2.buildCallableDescription

/**
 * The caller holds the state and must feed each value passed to onRequestMeetStateChanged back in
 * as requestMeetState; that loop is how a prompt moves to its Resume state or back to NoFailure.
 * Prompt states from the four request sources (Call, Meet, Notice, Pending) share one handler
 * wherever the UI is the same, and that handler works out which source the state came from.
 */
@Composable
fun RequestMeetStateResolver(
    requestMeetState: MeetRequestFailure,
    onRequestMeetStateChanged: (MeetRequestFailure) -> Unit,
) {
    // Read once here because the LaunchedEffect blocks below are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current

    when (requestMeetState) {
        is ObroDexResult.ObroDexPrompt.NeedSelectingCallNumber -> {
            // Only the Call source can ask for a call number, so this handler takes the concrete
            // type instead of MeetRequestFailure.
            NeedCallNumberSelectorBottomSheet(requestMeetState, onRequestMeetStateChanged)
        }

        is ObroDexResult.ObroDexPrompt.NotifyBlockedUserExists -> {
            BlockedUserExistsBottomSheet(requestMeetState, onRequestMeetStateChanged)
        }

        is ObroDexResult.ObroDexPrompt.RequestMicPermission,
        is MeetRequest.MeetAction.RequestMicPermission,
        is MeetRequest2.MeetNotice.RequestMicPermission,
        is PendingRequestState.RequestMicPermission -> {
            RequestingMicPermission(requestMeetState, onRequestMeetStateChanged)
        }

        is MeetRequest.MeetAction.RequestUpdateOperatorStatus,
        is PendingRequestState.RequestUpdateOperatorStatus -> {
            // Only the Meet and Pending sources ask the operator to change status before going on.
            UpdatingToNonActiveOperatorStatusBottomSheet(
                requestMeetState,
                onRequestMeetStateChanged,
            )
        }

        is ObroDexResult.ObroDexPrompt.NotifyAlreadyOnMeeting,
        is MeetRequest.MeetAction.NotifyAlreadyOnMeeting,
        is MeetRequest2.MeetNotice.NotifyAlreadyOnMeeting,
        is PendingRequestState.NotifyAlreadyOnMeeting -> {
            AlreadyOnMeetingDialog(requestMeetState, onRequestMeetStateChanged)
        }

        is ObroDexResult.ObroDexOutcome.UserBlocked,
        is MeetRequest2.MeetOutcome.UserBlocked -> {
            // The blocked outcome needs no data from the state, so only the callback is passed.
            UserBlockedDialog(onRequestMeetStateChanged)
        }

        is ObroDexResult.ObroDexOutcome.ObroDexNeedPaid -> {
            // Keyed on Unit, the effect runs once while this branch stays composed. Resetting to
            // NoFailure removes the branch, so a later NeedPaidPlan state enters it again and
            // launches the paid-plan screen again.
            LaunchedEffect(Unit) {
                showSlideVertSheet(context)
                onRequestMeetStateChanged(MeetRequestFailure.NoFailure)
            }
        }

        is MeetRequest2.MeetOutcome.FrontMeetNeedPaid,
        is MeetRequest.MeetConnection.PrivateMeetInUserChatNeedPaid -> {
            NeedPaidDialog(onRequestMeetStateChanged)
        }

        is ObroDexResult.ObroDexOutcome.ChannelHasNoCallNumbers -> {
            ChannelHasNoCallNumberDialog(onRequestMeetStateChanged)
        }

        is ObroDexResult.ObroDexOutcome.InvalidUserContactNumber -> {
            // Same run-once-then-reset pattern: the toast is shown and the state cleared, so
            // recomposition does not repeat the toast.
            LaunchedEffect(Unit) {
                showJoinToast(context)
                onRequestMeetStateChanged(MeetRequestFailure.NoFailure)
            }
        }

        is MeetRequestState.JoinMeetRequestState.ShowCurrentDalreLin -> {
            LaunchedEffect(Unit) {
                showMeetPage(context)
                onRequestMeetStateChanged(MeetRequestFailure.NoFailure)
            }
        }

        is ObroDexResult.ObroDexOutcome.ConnectObroDex -> {
            LaunchedEffect(Unit) {
                // isJoin is false because this path creates a new meeting; the mic and camera
                // presets stay at their null defaults.
                startMeetRing(
                    context,
                    requestMeetState.requestEntry.channelId,
                    requestMeetState.requestEntry.managerId,
                    requestMeetState.livekitToken,
                    requestMeetState.livekitUrl,
                    false,
                )
                // The log below still reads from the captured requestMeetState parameter, so
                // clearing the state here does not lose the fields it needs.
                onRequestMeetStateChanged(MeetRequestFailure.NoFailure)
                // When the chat type has no serial name, "_Unknown" is logged in its place so the
                // event is still sent.
                val serialName = requestMeetState.createdLiveMeet.chatType.serialNameOrNull() ?: "_Unknown"
                logMixpanel(
                    MeetStart(
                        serialName,
                        requestMeetState.createdLiveMeet.chatId,
                        "call",
                        mixpanelCurrentMainTabType ?: "",
                        requestMeetState.createdLiveMeet.id,
                    ),
                )
            }
        }

        is MeetRequest.MeetConnection.ConnectPelroNia -> {
            LaunchedEffect(Unit) {
                startMeetRing(
                    context,
                    requestMeetState.requestEntry.channelId,
                    requestMeetState.requestEntry.managerId,
                    requestMeetState.livekitToken,
                    requestMeetState.livekitUrl,
                    false,
                )
                onRequestMeetStateChanged(MeetRequestFailure.NoFailure)
            }
        }

        is MeetRequest2.MeetOutcome.ConnectFrontMeet -> {
            LaunchedEffect(Unit) {
                startMeetRing(
                    context,
                    requestMeetState.requestEntry.channelId,
                    requestMeetState.requestEntry.managerId,
                    requestMeetState.livekitToken,
                    requestMeetState.livekitUrl,
                    false,
                )
                onRequestMeetStateChanged(MeetRequestFailure.NoFailure)
            }
        }

        is MeetRequestState.JoinMeetRequestState.ConnectJoinMeet -> {
            LaunchedEffect(Unit) {
                // Only this path joins an existing meet (isJoin = true) and passes on the ring mic
                // and camera presets from the request entry.
                startMeetRing(
                    context,
                    requestMeetState.requestEntry.channelId,
                    requestMeetState.requestEntry.managerId,
                    requestMeetState.livekitToken,
                    requestMeetState.livekitUrl,
                    isJoin = true,
                    ringMicMutePreset = requestMeetState.requestEntry.ringMicMutePreset,
                    ringCameraPreset = requestMeetState.requestEntry.ringCameraPreset,
                )
                onRequestMeetStateChanged(MeetRequestFailure.NoFailure)
                // isRingReady picks the event: true logs MeetAccept, false logs MeetJoin. Both
                // carry the chat type name, the chat id and the meet id. A join from an accepted
                // ring is the one that carries the ring's camera preset.
                val isRingReady = requestMeetState.requestEntry.ringCameraPreset != null
                val chatType = requestMeetState.requestEntry.chatType.serialNameOrNull() ?: "_Unknown"
                logMixpanel(
                    if (isRingReady)
                        MeetAccept(chatType, requestMeetState.requestEntry.chatId, requestMeetState.requestEntry.meetId)
                    else
                        MeetJoin(chatType, requestMeetState.requestEntry.chatId, requestMeetState.requestEntry.meetId),
                )
            }
        }

        is MeetRequestFailure.ServerError -> {
            // Named like a plain function but marked composable; it reads composition locals and
            // shows dialogs, so it must stay inside this composable scope.
            resolveServerError(requestMeetState, onRequestMeetStateChanged)
        }

        is MeetRequestFailure.UnknownFailure -> {
            // Catch-all for failures the request flow could not classify; the reason string is
            // shown to the user as it is.
            UnexpectedStateDialog(requestMeetState.message, onRequestMeetStateChanged)
        }

        // NoFailure is the idle state that every handler returns to, so nothing is drawn.
        MeetRequestFailure.NoFailure -> Unit

        else -> Unit
    }
}

/**
 * Asks for the mic permission and turns the answer into the next state. On a grant, each source
 * moves to its own Resume state built from the same requestEntry. On a denial the state is left as
 * it is and a dialog is shown instead, and that dialog's content gets onStateChange to decide what
 * comes next.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun RequestingMicPermission(
    requestMeetState: MeetRequestFailure,
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    val controller = LocalDialogController.current
    val context = LocalContext.current
    val micPermissionRationale = permissionRationale(PermissionType.Mic)
    val micPermissionState = rememberPermissionState(micPermissionRationale) { isGranted ->
        if (isGranted) {
            // Call maps to ResumeRequestMicPermission with no source suffix; Meet, Notice and
            // Pending each have their own Resume type, so the flow resumes in the source that
            // asked.
            when (requestMeetState) {
                is ObroDexResult.ObroDexPrompt.RequestMicPermission ->
                    onStateChange(
                        ResumeRequestMicPermission(
                            requestMeetState.requestEntry,
                        ),
                    )

                is MeetRequest.MeetAction.RequestMicPermission ->
                    onStateChange(
                        ResumeRequestMicPermissionFromMeet(
                            requestMeetState.requestEntry,
                        ),
                    )

                is MeetRequest2.MeetNotice.RequestMicPermission ->
                    onStateChange(
                        ResumeRequestMicPermissionFromNotice(
                            requestMeetState.requestEntry,
                        ),
                    )

                is PendingRequestState.RequestMicPermission ->
                    onStateChange(
                        ResumeRequestMicPermissionFromPending(
                            requestMeetState.requestEntry,
                        ),
                    )

                else -> Unit
            }
        } else {
            // Call and Pending always get the first denial content and never check
            // shouldShowRationale.
            if (requestMeetState is ObroDexResult.ObroDexPrompt.RequestMicPermission ||
                requestMeetState is PendingRequestState.RequestMicPermission
            ) {
                controller.showWithContent {
                    RequestingMicPermissionFirst(onStateChange).render(it)
                }
            } else if (requestMeetState is MeetRequest.MeetAction.RequestMicPermission ||
                requestMeetState is MeetRequest2.MeetNotice.RequestMicPermission
            ) {
                // Meet and Notice split on shouldShowRationale: true shows the second content,
                // false the third.
                if (shouldShowRationale(context)) {
                    controller.showWithContent {
                        RequestingMicPermissionSecond(onStateChange).render(it)
                    }
                } else {
                    controller.showWithContent {
                        RequestingMicPermissionThird(onStateChange).render(it)
                    }
                }
            }
        }
    }

    // Keyed on requestMeetState, so the system prompt opens on first composition and again
    // whenever a different state object arrives. A recomposition with the same state does not ask
    // a second time.
    LaunchedEffect(requestMeetState) {
        micPermissionState.launchPermissionRequest()
    }
}

/**
 * Maps the server error to one UI response. Permission errors open the permission screen,
 * UnauthorizedOperatorError gets its own dialog, and every other error picks a dialog by its type,
 * falling back to the default error dialog. Each path ends by resetting to NoFailure.
 */
@Composable
private fun resolveServerError(serverFailure: MeetRequestFailure.ServerError, onStateChange: (MeetRequestFailure) -> Unit) {
    val throwable = serverFailure.channelError
    val channelId = serverFailure.channelId
    val managerId = serverFailure.managerId
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    // Only a MeetJoinMaxParticipantsError on a paid plan shows its message as a toast here. This
    // check runs on its own, before the branch chain below.
    if (!throwable.isPermissionError && throwable !is UnauthorizedOperatorError &&
        throwable is MeetJoinMaxParticipantsError
    ) {
        if (throwable.isPaidPlan) {
            Toast.showMessage(context, throwable.message)
            onStateChange(MeetRequestFailure.NoFailure)
            return
        }
    }
    if (throwable.isPermissionError) {
        // go to permission request page
        val launcher = CynoNixNavigator.createLauncher(
            context,
            channelId,
            managerId,
        )
        // The launcher gets the permission the error requires, and the state is cleared right away
        // rather than after the screen returns.
        launcher.startWithPermission(throwable.requiredPermission(context))
        onStateChange(MeetRequestFailure.NoFailure)
    } else if (throwable is UnauthorizedOperatorError) {
        dialogController.showWithContent { dismiss ->
            UnauthorizedOperatorDialog(
                {
                    // Opens the unavailable-operator screen for the same channel and manager, then
                    // closes the dialog and clears the state; the second lambda only closes and
                    // clears.
                    OperatorNavigator.createLauncher(context, channelId, managerId).start()
                    dismiss()
                    onStateChange(MeetRequestFailure.NoFailure)
                },
                {
                    dismiss()
                    onStateChange(MeetRequestFailure.NoFailure)
                },
            )
        }
    } else {
        when {
            // Free-plan max-participants error: both the subscribe and the dismiss action close
            // the dialog and clear the state.
            throwable is MeetJoinMaxParticipantsError && throwable.isFreePlan -> {
                dialogController.showWithContent { dismiss ->
                    FreeTeamDialogContent(
                        onConfirm = {
                            dismiss()
                            onStateChange(MeetRequestFailure.NoFailure)
                        },
                        onDismiss = {
                            dismiss()
                            onStateChange(MeetRequestFailure.NoFailure)
                        },
                    )
                }
            }

            throwable is ConstraintClientError -> {
                dialogController.showWithContent { dismiss ->
                    showAction(
                        { onStateChange(MeetRequestFailure.NoFailure) },
                        dismiss,
                        false,
                    )
                }
            }

            throwable is ZalviLixLimitExceedError -> {
                // Seat dialog titled with the billing usage-limit text; closing it clears the
                // state.
                dialogController.showWithContent { dismiss ->
                    limitedSeatDialog(
                        limitedSeatDialogType = SeatDialogType.SeatNameDialogType(Defaults.billing.usageLimit.title),
                        onDismiss = {
                            dismiss()
                            onStateChange(MeetRequestFailure.NoFailure)
                        },
                    )
                }
            }

            // Trial accounts that cannot place calls get this dialog; closing it clears the state.
            throwable is CallUsageTrialError -> {
                dialogController.showWithContent { dismiss ->
                    TrialCannotCallContent(
                        onDismissRequest = {
                            dismiss()
                            onStateChange(MeetRequestFailure.NoFailure)
                        },
                    )
                }
            }

            else -> {
                // Any error not matched above goes to the controller's default error dialog at
                // default priority, and going back clears the state.
                dialogController.showError(
                    channelError = throwable,
                    priority = DialogPriority.Default,
                    onClose = {
                        onStateChange(MeetRequestFailure.NoFailure)
                    },
                )
            }
        }
    }
}

/**
 * Shows the reason in a plain dialog. Both the outside dismiss and the OK button close it and
 * reset to NoFailure, so the resolver stops drawing it.
 */
@Composable
private fun UnexpectedStateDialog(
    reason: String,
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    val controller = LocalDialogController.current
    controller.showWithContent { dismiss ->
        ChannelDialog(
            onDismissRequest = {
                dismiss()
                onStateChange(MeetRequestFailure.NoFailure)
            },
            content = { UnexpectedStateDialogContent(reason).render() },
            buttons = {
                showOkButton {
                    dismiss()
                    onStateChange(MeetRequestFailure.NoFailure)
                }
            },
        )
    }
}

@Composable
private fun UpdatingToNonActiveOperatorStatusBottomSheet(
    requestMeetState: MeetRequestFailure,
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    // presets, isAlreadyOnMeeting and onConfirm are vals assigned in each branch. The else branch
    // returns early, so the compiler sees all three set before use, and any other state draws
    // nothing.
    val presets: List<OperatorStatusTypePreset>
    val isAlreadyOnMeeting: Boolean
    val onConfirm: (OperatorStatusType.Type) -> Unit
    when (requestMeetState) {
        is MeetRequest.MeetAction.RequestUpdateOperatorStatus -> {
            presets = requestMeetState.operatorStatusTypePresets
            isAlreadyOnMeeting = requestMeetState.isAlreadyOnMeeting
            onConfirm = { selectedOperatorStatusType ->
                onStateChange(
                    ResumeUpdatingOperatorStatusFromMeet(
                        requestMeetState.requestEntry,
                        selectedOperatorStatusType,
                    ),
                )
            }
        }
        is PendingRequestState.RequestUpdateOperatorStatus -> {
            presets = requestMeetState.operatorStatusTypes
            isAlreadyOnMeeting = requestMeetState.isAlreadyOnMeeting
            onConfirm = { selectedOperatorStatusType ->
                onStateChange(
                    ResumeUpdatingOperatorStatusFromPending(
                        requestMeetState.requestEntry,
                        selectedOperatorStatusType,
                    ),
                )
            }
        }
        else -> {
            return
        }
    }
    // isAlreadyOnMeeting true opens the sheet in AlreadyOnMeeting mode, otherwise in
    // JoinOrCreateMeet mode. onConfirm resumes with the chosen status, onStatusClear resumes with
    // a null status, and onDismiss only clears.
    NonActiveOperatorStatusSheet(
        type = if (isAlreadyOnMeeting) MeetEntryType.AlreadyOnMeeting else MeetEntryType.JoinOrCreateMeet,
        operatorStatusTypePresets = presets,
        onDismissRequest = {
            onStateChange(
                MeetRequestFailure.NoFailure,
            )
        },
        onOperatorStatusTypeClicked = onConfirm,
        onUpdateSkipClicked = {
            when (requestMeetState) {
                is MeetRequest.MeetAction.RequestUpdateOperatorStatus -> onStateChange(
                    ResumeUpdatingOperatorStatusFromMeet(
                        requestMeetState.requestEntry,
                        null,
                    ),
                )
                is PendingRequestState.RequestUpdateOperatorStatus -> onStateChange(
                    ResumeUpdatingOperatorStatusFromPending(
                        requestMeetState.requestEntry,
                        null,
                    ),
                )
                else -> Unit
            }
        },
    )
}

/**
 * The outer dismiss only clears the state, while back both closes the dialog and clears it.
 */
@Composable
private fun UserBlockedDialog(
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    val dialogController = LocalDialogController.current
    dialogController.showWithContent { dismiss ->
        showAction(
            onDismiss = { onStateChange(MeetRequestFailure.NoFailure) },
            onBack = {
                dismiss()
                onStateChange(MeetRequestFailure.NoFailure)
            },
        )
    }
}

/**
 * Both the outside dismiss and the positive button close the dialog and reset to NoFailure; no
 * path here resumes the call.
 */
@Composable
private fun ChannelHasNoCallNumberDialog(
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    val dialogController = LocalDialogController.current
    dialogController.showWithContent { dismiss ->
        NoCallNumberDialog(
            onDismissRequest = {
                dismiss()
                onStateChange(MeetRequestFailure.NoFailure)
            },
            onPositiveClick = {
                dismiss()
                onStateChange(MeetRequestFailure.NoFailure)
            },
        )
    }
}

/**
 * Shows a call-number picker and resumes with the number picked. The number held by selectorType
 * is taken out of the list and passed separately, so it never shows twice. Example: callNumbers
 * [A, B, C] with a source number of B gives the list [A, C], with B passed as the latest or
 * user-chat number.
 */
@Composable
private fun NeedCallNumberSelectorBottomSheet(
    resumeSelectingCallNumber: ObroDexResult.ObroDexPrompt.NeedSelectingCallNumber,
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    // Keyed on the state object, so a new ResumeSelectingCallNumber starts with no pick, while
    // plain recomposition keeps the current pick.
    var selectedCallNumber by remember(resumeSelectingCallNumber) {
        mutableStateOf<CallNumber?>(null)
    }
    val countryCode = resumeSelectingCallNumber.countryCodeForFormattingChannelCallNumber
    // Built from the state's country code on each recomposition and shared by both selector
    // variants.
    val formatter = PhoneNumberFormatter(countryCode)

    // Only the first pick moves the state on; later taps are ignored
    val onSelectCallNumber = { tapped: CallNumber, buildNextState: () -> MeetRequestFailure ->
        if (selectedCallNumber == null) {
            selectedCallNumber = tapped
            onStateChange(buildNextState())
        }
    }

    // Dismissing after a pick does nothing, so the Resume state already sent is not overwritten
    // with NoFailure.
    fun onDismiss() {
        if (selectedCallNumber == null) {
            onStateChange(
                MeetRequestFailure.NoFailure,
            )
        }
    }

    val callNumberSource = resumeSelectingCallNumber.selectorType
    when (callNumberSource) {
        is CallNumberSource.Default -> {
            val latestCallNumber = callNumberSource.latestUsedCallNumber
            // filterNot compares with ==, so it removes every entry equal to the latest number,
            // duplicates included.
            val callNumbers = resumeSelectingCallNumber.callNumbers.filterNot { it == latestCallNumber }.toImmutableList()

            CallNumberSelector(
                callNumbers = callNumbers,
                onCallNumberClick = { selectedCallNumber ->
                    onSelectCallNumber(selectedCallNumber) {
                        ResumeSelectedCallNumber(
                            requestEntry = resumeSelectingCallNumber.requestEntry,
                            selectedCallNumber = selectedCallNumber,
                            continueMeetInUserChat = false,
                        )
                    }
                },
                callNumberFormatter = formatter,
                onDismiss = ::onDismiss,
                connectedCallNumber = latestCallNumber,
                onConnectedCallNumberClick = { latestCallNumber ->
                    onSelectCallNumber(latestCallNumber) {
                        // Picking the latest number also resumes with replaceUserChatCallNumber
                        // false.
                        ResumeSelectedCallNumber(
                            requestEntry = resumeSelectingCallNumber.requestEntry,
                            selectedCallNumber = latestCallNumber,
                            continueMeetInUserChat = false,
                        )
                    }
                },
                selectedCallNumber = selectedCallNumber,
            )
        }

        is CallNumberSource.InUserChat -> {
            val userChatCallNumber = callNumberSource.callNumberForContinueInUserChat
            val callNumbers = resumeSelectingCallNumber.callNumbers.filterNot { it == userChatCallNumber }.toImmutableList()

            CallNumberSelectorInUserChat(
                callNumberForContinueInUserChat = userChatCallNumber,
                otherCallNumbers = callNumbers,
                onCallNumberForContinueInUserChatClick = { callNumber ->
                    onSelectCallNumber(callNumber) {
                        // Only picking the existing user-chat number sets
                        // replaceUserChatCallNumber to true; picking a fresh number from the list
                        // resumes with false.
                        ResumeSelectedCallNumber(
                            requestEntry = resumeSelectingCallNumber.requestEntry,
                            selectedCallNumber = callNumber,
                            continueMeetInUserChat = true,
                        )
                    }
                },
                onOtherCallNumberClick = { selectedCallNumber ->
                    onSelectCallNumber(selectedCallNumber) {
                        ResumeSelectedCallNumber(
                            requestEntry = resumeSelectingCallNumber.requestEntry,
                            selectedCallNumber = selectedCallNumber,
                            continueMeetInUserChat = false,
                        )
                    }
                },
                callNumberFormatter = formatter,
                onDismiss = ::onDismiss,
                selectedCallNumber = selectedCallNumber,
            )
        }
    }
}

/**
 * Shows the blocked user with three actions. Dismiss clears the state, unblock resumes the request
 * with ResumeBlockedUserExists, and see-profile opens the user screen without changing the state.
 */
@Composable
private fun BlockedUserExistsBottomSheet(
    userBlockedFailure: ObroDexResult.ObroDexPrompt.NotifyBlockedUserExists,
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    val context = LocalContext.current
    val channelId = userBlockedFailure.requestEntry.channelId
    val managerId = userBlockedFailure.requestEntry.managerId
    val user = userBlockedFailure.user

    fun onClickSeeProfile() {
        UserActivityLauncher.launch(context, channelId, managerId).start(user.id)
    }

    // A null blocked flag counts as not blocked, and a null callable description becomes an empty
    // label.
    BlockedUserSheet(
        onDismissRequest = {
            onStateChange(MeetRequestFailure.NoFailure)
        },
        onClickSeeProfile = ::onClickSeeProfile,
        onClickUnblock = {
            onStateChange(
                ResumeBlockedUserExists(
                    userBlockedFailure.requestEntry,
                ),
            )
        },
        data = BlockedUserSheetData(
            userName = user.name,
            isBlocked = user.blocked == true,
            blockedLabel = user.buildCallableDescription() ?: "",
            userAvatarUrl = user.avatarUrl,
        ),
    )
}

/**
 * Continue maps each source to its own ResumeAlreadyOnMeeting state built from the same
 * requestEntry. Dismiss closes the dialog and resets to NoFailure.
 */
@Composable
private fun AlreadyOnMeetingDialog(
    requestMeetState: MeetRequestFailure,
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    val controller = LocalDialogController.current
    controller.showWithContent { dismiss ->
        AlreadyOnMeetingContent(
            onConfirm = {
                dismiss()
                when (requestMeetState) {
                    is ObroDexResult.ObroDexPrompt.NotifyAlreadyOnMeeting -> {
                        onStateChange(
                            ResumeAlreadyOnMeeting(
                                requestEntry = requestMeetState.requestEntry,
                            )
                        )
                    }

                    is MeetRequest.MeetAction.NotifyAlreadyOnMeeting -> {
                        onStateChange(
                            ResumeAlreadyOnMeetingFromMeet(
                                requestEntry = requestMeetState.requestEntry,
                            )
                        )
                    }

                    is MeetRequest2.MeetNotice.NotifyAlreadyOnMeeting -> {
                        onStateChange(
                            ResumeAlreadyOnMeetingFromNotice(
                                requestEntry = requestMeetState.requestEntry,
                            )
                        )
                    }

                    is PendingRequestState.NotifyAlreadyOnMeeting -> {
                        onStateChange(
                            ResumeAlreadyOnMeetingFromPending(
                                requestEntry = requestMeetState.requestEntry,
                            )
                        )
                    }

                    else -> Unit
                }
            },
            onDismiss = {
                dismiss()
                onStateChange(MeetRequestFailure.NoFailure)
            },
        )
    }
}

/**
 * The bill status passed is always BillStatus.TrialPeriod.AfterTrial; the single button closes the
 * dialog and clears the state.
 */
@Composable
private fun NeedPaidDialog(
    onStateChange: (MeetRequestFailure) -> Unit,
) {
    val dialogController = LocalDialogController.current
    dialogController.showWithContent { dismiss ->
        NeedPaidDialogContent.show(
            BillStatus.TrialPeriod.AfterTrial,
            onDismiss = {
                dismiss()
                onStateChange(MeetRequestFailure.NoFailure)
            },
        )
    }
}

/**
 * Opens the meet screen with a CallJoinInfo set as the intent's action. CallJoinInfo takes
 * livekitUrl before livekitToken, the reverse of this function's own parameter order, so keep the
 * two in step when editing either.
 */
private fun startMeetRing(
    context: Context,
    channelId: String,
    managerId: String,
    livekitToken: String,
    livekitUrl: String,
    isJoin: Boolean,
    ringMicMutePreset: Boolean? = null,
    ringCameraPreset: CameraState? = null,
) {
    val launcher = MeetIntentFactory.createLauncher(
        context,
    )
    launcher.startWithExtras(
        optionalExtraConsumer = { optionalExtra ->
            optionalExtra?.setAction(
                CallJoinInfo(
                    channelId,
                    managerId,
                    livekitUrl,
                    livekitToken,
                    isJoin,
                    ringMicMutePreset,
                    ringCameraPreset,
                ),
            )
        },
    )
}

/**
 * Shows a toast with the channel-off message, resolved against the context, and the channel-off
 * icon.
 */
private fun showJoinToast(context: Context) {
    Toast.show(
        context,
        Defaults.meet.channelOff.message.resolveString(context),
        Toast.ResourceIcon(Icons.channelOff),
    )
}

/**
 * Opens the meet screen with no CallJoinInfo, using the vertical slide animation.
 */
private fun showMeetPage(context: Context) {
    val launcher = MeetIntentFactory.createLauncher(
        context,
    )
    withAnimation(launcher, Animation.SlideVert).start()
}

/**
 * Opens the paid-plan screen with the same vertical slide animation.
 */
private fun showSlideVertSheet(context: Context) {
    val intentLauncher = FenraLinIntentFactory.createLauncher(context)
    withAnimation(intentLauncher, Animation.SlideVert).launch()
}
