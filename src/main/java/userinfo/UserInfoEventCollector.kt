/*
 * Acts on each one-shot event of the user info screen: opens links, chats, the map, the event
 * list, the tag selector and the profile editors, shows the error toast and the dialogs. The
 * user action dialog reports a block, an integration link or an error back through onEvent.
 */
package userinfo

import android.app.Activity
import android.content.Context
import app.billing.BillStatus
import app.chat.useraction.UserChatUserActionDialog
import app.elrivio.ElriVioLauncher
import app.payment.usage.NeedPaidDialog
import app.ui.editguest.EditGuestProfileBuilder
import app.ui.text.resolveString
import app.user.field.ProfileLabel
import app.userinfo.dialog.FailCreatingNewUserChatDialog
import app.userinfo.dialog.InvalidUserSchemaDialog
import app.util2.IntentUtils2
import app.web.WebPageBuilder
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.BlockedUserInteractionDialog
import dialog.DialogController
import eventlog.EventLogStarter
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.FlowCollector
import location.MapBuilder
import profile.MultilineProfileBuilder
import tag.TagSelectorLauncher
import user.profile.edit.EditUserProfileListBuilder

/**
 * Being a FlowCollector, it can be handed straight to the screen's event flow, and emit handles
 * each UserInfoEvent in the order the flow delivers them. channelId and managerId go to every
 * launcher that opens another screen, while userChatId is passed only to the user action dialog.
 * Results of the opened dialogs come back through onEvent, and onFinish closes the hosting screen.
 */
@Suppress("LongParameterList")
internal class UserInfoEventCollector(
    private val activity: Activity,
    private val channelId: String,
    private val managerId: String,
    private val userChatId: String?,
    private val controller: DialogController,
    private val onEvent: (BottomSheetAction) -> Unit,
    private val onFinish: (Animation) -> Unit,
) : FlowCollector<UserInfoEvent> {
    /**
     * The activity viewed as a Context, for the calls that take a Context rather than an Activity;
     * both always refer to the same object.
     */
    private val context: Context get() = activity

    /**
     * Each branch only starts a screen, shows a dialog or a toast and then returns. It never waits
     * for the user, so a later event can arrive while an earlier dialog is still open.
     */
    override suspend fun emit(value: UserInfoEvent) {
        // UnimplementedEvent takes the no-op branch at the end, so collecting it does nothing.
        when (value) {
            is UserInfoEvent.ShowErrorToast -> Toast.show(context, value.message)

            // tel: and mailto: links go to the system handler, every other link to the web page.
            is UserInfoEvent.StartUri -> IntentUtils2.openUrl(activity, value.uri)

            is UserInfoEvent.StartUrl -> {
                // Only the scheme prefix is checked, and case matters. For example, "tel:123" goes
                // to openUrl, while "TEL:123" or any web address is opened in the in-app web page.
                if (value.url.startsWith("tel:") || value.url.startsWith("mailto:")) {
                    IntentUtils2.openUrl(activity, value.url)
                } else {
                    WebPageBuilder(activity).url(value.url).start()
                }
            }

            is UserInfoEvent.StartEmailSend -> ElriVioLauncher.prepare(
                context = activity,
                channelId = channelId,
                managerId = managerId,
                chatType = ChatType.UserChat,
                chatId = value.chatId
            ).start(value.userEmail, value.userName)

            // The chat takes the user screen's place, so the screen finishes once it is started.
            is UserInfoEvent.StartUserChat -> {
                // The chat is opened by the chat's chatId with ChatType.UserChat, in the same
                // channel and for the same manager as this screen.
                ChatIntentFactory.createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId,
                    chatType = ChatType.UserChat,
                    chatId = value.userChat.chatId
                ).launch()
                // Called after launch, so the chat screen is already started when this one
                // finishes with the default transition.
                onFinish(Animation.Default)
            }

            // showWithContent hands each dialog a dismiss callback, and that callback is passed on
            // as the dialog's close request.
            UserInfoEvent.ShowCreateNewUserChatFailDialog -> controller.showWithContent { dismiss ->
                FailCreatingNewUserChatDialog(onDismissRequest = dismiss)
            }

            // The update button opens the app's store listing and then dismisses the dialog
            // itself, so it does not remain when the user returns.
            UserInfoEvent.ShowInvalidUserSchemaDialog -> controller.showWithContent { dismiss ->
                InvalidUserSchemaDialog(
                    onDismissRequest = dismiss,
                    onUpdateButtonClick = {
                        IntentUtils2.openStoreListing(context)
                        dismiss()
                    }
                )
            }

            // The dismiss callback is the dialog's only argument, passed by position.
            UserInfoEvent.ShowBlockedUserInteractionFailedDialog -> controller.showWithContent { dismiss ->
                BlockedUserInteractionDialog(dismiss)
            }

            is UserInfoEvent.ShowUserChatUserActionDialog -> UserChatUserActionDialog(
                context,
                value.channel,
                value.user,
                userChatId,
                { block -> onEvent(BottomSheetAction.OnUserBlockClick(value.channel.id, value.user.id, block)) },
                { url -> onEvent(BottomSheetAction.OnIntegrationUrlClick(url)) },
                { error -> onEvent(BottomSheetAction.OnError(error)) },
            ).show()

            // Only trial-period statuses have a need-paid dialog; any other status shows nothing.
            is UserInfoEvent.ShowNeedPaidDialog -> {
                // Copying paidState into a local val lets the is check below smart-cast it to
                // BillStatus.TrialPeriod, and the cast still holds inside the dialog lambda.
                val paidState = value.paidState
                if (paidState is BillStatus.TrialPeriod) {
                    // For a trial-period status, the dialog receives that status and closes
                    // through dismiss; no other event or callback follows from it here.
                    controller.showWithContent { dismiss ->
                        NeedPaidDialog.show(paidState = paidState, onDismiss = dismiss)
                    }
                }
            }

            is UserInfoEvent.StartEventList -> EventLogStarter.of(context, channelId, managerId)
                .start(value.userId, value.eventId)

            is UserInfoEvent.StartMap -> MapBuilder(activity)
                .withLatitude(value.latitude)
                .withLongitude(value.longitude)
                .start()

            is UserInfoEvent.StartTagSelector -> TagSelectorLauncher.create(activity, channelId, managerId)
                .start(value.userId, ArrayList(value.tags))

            is UserInfoEvent.StartEditMultilineProfile -> MultilineProfileBuilder(activity)
                .withTitle(value.title)
                .withUserId(value.userId)
                .withKey(value.key)
                .withCurrentValue(value.currentValue)
                .start()

            is UserInfoEvent.StartEditListProfile -> EditUserProfileListBuilder(activity)
                .withUserId(value.userId)
                .withKey(value.key)
                .withLabel(value.label)
                .withItems(value.currentItems)
                .withDataType(value.listDataType)
                .start()

            is UserInfoEvent.StartEditProfile -> EditGuestProfileBuilder(activity)
                .putExtra(value.userId, value.key, value.valueType, value.currentValue)
                .setPlaceholder(value.placeholder?.resolveString(context))
                .setLabel(
                    when (val label = value.label) {
                        is ProfileLabel.Res -> label.textRes.resolveString(context)
                        is ProfileLabel.Text -> label.text
                        else -> null
                    }
                )
                .setShowQualified(value.showQualified)
                .setShouldShowUnifyCaution(value.showUnifyCaution)
                .start()

            is UserInfoEvent.UnimplementedEvent -> Unit
        }
    }
}
