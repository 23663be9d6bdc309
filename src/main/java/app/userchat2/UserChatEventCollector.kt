/*
 * Turns user chat effects from a flow of one-time events into UI actions. Some effects open a
 * dialog through DialogController, some show a toast, and the rest start another screen built from
 * the channel manager's channel and manager IDs. The flow calls emit, and emit hands each event to
 * handleEvent. handleEvent takes the event's content once and dispatches on the effect type.
 * Dialog contents get the view model, and they get the dismiss callback that show passes in as
 * `it`.
 */
package app.userchat2

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import chatdetail.ChatDetailNavigator
import chatdialog.UserChatDialog
import chatnavigation.ChatNavigator
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.chat_notification_setting.ChatNotificationSettingNavigator
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import dialog.DialogController
import app.error.Event2 as Event
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.FlowCollector
import app.ui.text.TranslationKeys as StringKeys
import app.ui.text.resolveString as getLocalizedString
import messagenavigation.MessageNavigator

/**
 * Flow collector for user chat screen effects.
 * Shows dialogs, toasts and other screens for each effect.
 *
 * @property dialogController Controller for showing modal dialogs
 * @property context Context for resources and navigation
 * @property onAnimation Callback for triggering navigation animations
 * @property channelManager Channel manager entity containing channel metadata
 * @property activity Activity used to launch other screens
 * @property chatId Identifier of the current chat
 * @property viewModel UserChatViewModel for handling user actions
 * @property resultLauncher Intent launcher for activity results
 */
class UserChatEventCollector<T>(
    private val dialogController: DialogController,
    private val context: Context,
    private val onAnimation: (Animation) -> Unit,
    private val channelManager: ChannelManagerEntity,
    private val activity: ComponentActivity,
    private val chatId: String,
    private val viewModel: UserChatViewModel,
    private val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : FlowCollector<Event<T>> {
    /**
     * Takes `Event<out T>`, so callers can also pass events of a subtype of T directly, without
     * going through emit.
     */
    suspend fun handleEvent(event: Event<out T>) {
        // An event that was already handled yields null
        val content = event.consume() ?: return
        // The content must be a UserChatEffect, because the cast throws ClassCastException for any
        // other type. The `when` is a statement, so an effect that matches no branch is ignored.
        when (val data = content as UserChatEffect) {
            UserChatEffect.ShowNoticeDialog -> {
                // The `it` given to each show block is the dialog's dismiss callback, and it is
                // passed on to the content composable.
                dialogController.show {
                    NoticeDialogContent(it)
                }
            }

            UserChatEffect.ShowLoadingDialog -> {
                dialogController.show {
                    ShowLoadingDialogContent(activity, channelManager)
                }
            }

            UserChatEffect.ShowChatSheet -> {
                dialogController.show {
                    ChatSheetContent(viewModel, context, channelManager, chatId, resultLauncher, it)
                }
            }

            UserChatEffect.CloseChat -> {
                // Shows an error toast and then calls onAnimation with Animation.None.
                Toast.showError(context)
                onAnimation(Animation.None)
            }

            UserChatEffect.ShowInfoDialog -> {
                dialogController.show {
                    InfoDialogContent(it)
                }
            }

            UserChatEffect.ShowGuideDialog -> {
                dialogController.show {
                    GuideDialogContent(it)
                }
            }

            is UserChatEffect.OpenChat -> {
                // Opens the chat named by the effect, not the current chatId, keeping the same
                // channel and manager.
                ChatNavigator.create(
                    context,
                    channelManager.getChannelId(),
                    channelManager.getManagerId(),
                    ChatType.UserChat,
                    data.chatId
                ).start()
                // Finishing after start means the new chat screen replaces this one instead of
                // stacking on top of it.
                activity.finish()
            }

            is UserChatEffect.OpenChatMessage -> {
                // Unlike OpenChat, this leaves the current activity running, and it passes the
                // effect's target and option to start.
                MessageNavigator.create(
                    context,
                    channelManager.getChannelId(),
                    channelManager.getManagerId(),
                    ChatType.UserChat,
                    data.chatId
                ).start(data.target, data.option)
            }

            UserChatEffect.ShowConfirmDialog -> {
                dialogController.show {
                    ConfirmDialogContent(viewModel, it)
                }
            }

            is UserChatEffect.ShowSwitchDialog -> {
                dialogController.show {
                    // The whole effect is passed because the dialog reads its third party flag
                    // from it.
                    SwitchDialogContent(data, viewModel, it)
                }
            }

            UserChatEffect.OpenNotificationSetting -> {
                // The builder is given the activity, and it is scoped to the current chat through
                // its channel ID, manager ID, chat type and chatId.
                val localiManager =
                    ChatNotificationSettingNavigator(activity)
                        .channelId(channelManager.getChannelId())
                        .managerId(channelManager.getManagerId())
                        .chat(ChatType.UserChat, chatId)
                localiManager.start()
            }

            UserChatEffect.exit -> {
                // Built directly with the context and shown at once, not through dialogController.
                UserChatDialog(
                    context,
                    channelManager.getChannelId(),
                    chatId,
                    channelManager.getManagerId()
                ).show()
            }

            UserChatEffect.OpenChatDetail -> {
                ChatDetailNavigator.create(
                    activity,
                    channelManager.getChannelId(),
                    channelManager.getManagerId(),
                    ChatType.UserChat,
                    chatId
                ).start()
            }

            UserChatEffect.ShowToast -> {
                // The toast text is looked up by string key with this context each time the effect
                // arrives.
                Toast.showMessage(context, getLocalizedString(StringKeys.common.toast.text, context))
            }

            UserChatEffect.ShowSendErrorDialog -> {
                dialogController.show {
                    SendErrorDialogContent(viewModel, it)
                }
            }
        }
    }

    override suspend fun emit(value: Event<T>) {
        handleEvent(value)
    }
}
