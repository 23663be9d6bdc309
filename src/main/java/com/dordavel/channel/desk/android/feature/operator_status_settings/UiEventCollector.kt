/*
 * Carries out, on the Android side, the one-shot UI events that OperatorStatusSettingsViewModel
 * emits. Each Event2 wrapper is unwrapped once, so an event that was already handled is skipped.
 * Every remaining event does one of these: closes the screen, starts another activity, shows a
 * dialog through the shared DialogController, or shows a toast. The seat-adding dialog's confirm
 * action calls back into the view model, so the collector keeps a reference to it alongside the
 * context.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

import app.launch.action.OpenedCallUserChatAction
import android.content.Context
import autoassigncapacity.ManagerAutoAssignCapacityIntents
import chat.assignable.ChatAutoAssignableIntents
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.util.mixpanel.UserChatPostCallItemClick
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import dialog.DialogController
import app.error.Event2
import app.util2.IntentBuilder
import kotlinx.coroutines.flow.FlowCollector
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.main.MainLauncher
import operatorseat.OperatorSeatAddingDialog
import app.payment.usage.LimitedSeatDialog
import app.payment.usage.NeedPaidDialog
import app.payment.usage.SeatDialogType

/**
 * Used as the collector for the view model's event flow. All side effects run in the coroutine of
 * the effect that collects it.
 */
class UiEventCollector(
    private val onFinish: () -> Unit,
    private val context: Context,
    private val dialogController: DialogController,
    private val viewModel: OperatorStatusSettingsViewModel,
) : FlowCollector<Event2<OperatorStatusSettingsEffect>> {
    override suspend fun emit(value: Event2<OperatorStatusSettingsEffect>) {
        // getContentIfNotHandled returns null for an event that was already consumed, for example
        // one redelivered when collection restarts, so it is dropped here.
        val event = value.getContentIfNotHandled() ?: return
        when (event) {
            OperatorStatusSettingsEffect.Dismiss -> Unit.also {
                onFinish.invoke()
            }
            is OperatorStatusSettingsEffect.StartChatAutoAssignableTypesActivity -> Unit.also {
                ChatAutoAssignableIntents.createNavigator(
                    context = context,
                    channelId = event.channelId,
                    managerId = event.managerId,
                ).startWithManager(targetManagerId = event.targetManagerId)
            }
            is OperatorStatusSettingsEffect.StartManagerAutoAssignCapacitySettingActivity -> Unit.also {
                ManagerAutoAssignCapacityIntents.createNavigator(
                    activityContext = context,
                    channelId = event.channelId,
                    managerId = event.targetManagerId,
                ).start(targetManagerId = event.targetManagerId)
            }
            is OperatorStatusSettingsEffect.StartOpenedCallUserChat -> Unit.also {
                logMixpanel(UserChatPostCallItemClick)
                // The click is logged before navigating. The main screen is then launched as a
                // fresh task that clears the existing one, with no transition. The opened-call
                // user chat action is attached so the main screen can open that chat id.
                MainLauncher.create(context)
                    .withIntentFlags(flag = IntentBuilder.newTaskClearFlags)
                    .withAnimation(animation = Animation.None)
                    .startWithOptional(
                        channelId = event.channelId,
                        optionalExtraConsumer = { optionalExtra ->
                            optionalExtra.setAction(OpenedCallUserChatAction(event.userChatId))
                        },
                    )
            }
            is OperatorStatusSettingsEffect.ShowNeedPaidDialog -> Unit.also {
                dialogController.showWithContent(
                    content = { onDismiss ->
                        NeedPaidDialog.show(event.freePaidState, onDismiss)
                    },
                )
            }
            is OperatorStatusSettingsEffect.ShowOperatorSeatAddingDialog -> Unit.also {
                dialogController.showWithContent(
                    content = { onDismiss ->
                        OperatorSeatAddingDialog(
                            {
                                // The seat is enabled with the event's zalviLix before the dialog
                                // closes. Declining only calls onDismiss.
                                viewModel.enableOperatorSeat(event.zalviLix)
                                onDismiss()
                            },
                            onDismiss,
                        )
                    },
                )
            }
            is OperatorStatusSettingsEffect.ShowOperatorSeatLimitedDialog -> Unit.also {
                // The dialog content draws LimitedSeatDialog only when SeatDialogType.fromZalviLix
                // maps the event's zalviLix to a type; otherwise the content draws nothing.
                dialogController.showWithContent(
                    content = { onDismiss ->
                        val seatDialogType = SeatDialogType.fromZalviLix(event.zalviLix)
                        if (seatDialogType != null) {
                            LimitedSeatDialog(seatDialogType, onDismiss)
                        }
                    },
                )
            }
            is OperatorStatusSettingsEffect.ShowStateChangeToast -> Unit.also {
                // The localized text is used as a format pattern, and the event's typeName fills
                // its placeholder.
                Toast.showMessage(
                    context = context,
                    message = String.format(
                        Defaults.operatorStatusSettings().stateChangeToast().message().format().resolveString(context),
                        event.typeName,
                    ),
                )
            }
        }
        return Unit
    }
}
