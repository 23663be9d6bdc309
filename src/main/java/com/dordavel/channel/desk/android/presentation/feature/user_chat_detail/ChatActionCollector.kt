/*
 * Turns a flow of UserChatDetailAction values into side effects. Each emitted action either starts
 * another screen through a launcher or builder, or shows a Compose dialog through the shared
 * DialogController. The channel, manager and user ids fixed at construction fill in whatever the
 * actions do not carry. Actions are handled one at a time, in emission order, on the collecting
 * coroutine.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import android.app.Activity
import android.content.Context
import app.billing.BillStatus
import app.extensions.withIntentFlags
import app.main.MainLauncher
import app.ui.editguest.EditGuestProfileBuilder
import app.ui.text.resolveString
import app.user.field.ProfileLabel
import chat.intent.ChatIntentFactory
import dialog.DialogController
import app.elrivio.ElriVioLauncher
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.FlowCollector
import location.MapBuilder
import profile.MultilineProfileBuilder
import tag.TagSelectorLauncher
import user.profile.edit.EditUserProfileListBuilder
import app.util2.IntentFlags

/**
 * Holds the context and activity used to start screens, the ids passed to the launchers, and the
 * controller that hosts every dialog this collector shows.
 */
@Suppress("LongParameterList")
internal class ChatActionCollector(
    private val context: Context,
    private val channelId: String,
    private val managerId: String,
    private val activity: Activity,
    private val userId: String,
    private val controller: DialogController
) : FlowCollector<UserChatDetailAction> {

    /**
     * The producer resumes only after the action's screen start or dialog show has been requested.
     */
    override suspend fun emit(value: UserChatDetailAction) {
        action(value)
    }

    private suspend fun action(
        action: UserChatDetailAction
    ) {
        // Object actions are matched by equality and data-carrying actions by is-checks; only ids,
        // coordinates, tags and profile fields are read from the action itself.
        when (action) {
            is UserChatDetailAction.StartUserChat -> {
                // The chat opens as a UserChat in this channel with managerId recorded as
                // createdBy; only the chat id varies per action.
                val launcher = ChatIntentFactory.createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId,
                    chatType = ChatType.UserChat,
                    chatId = action.userChatId
                )
                launcher.launch()
            }

            // Restarts the main screen for this channel with IntentFlags.clearTop() applied to its
            // intent.
            UserChatDetailAction.StartMainClearTop -> MainLauncher.create(activity)
                .withIntentFlags(IntentFlags.clearTop())
                .start(channelId)

            is UserChatDetailAction.StartMap -> MapBuilder(activity)
                .withLatitude(action.latitude)
                .withLongitude(action.longitude)
                .start()

            is UserChatDetailAction.StartTagSelector -> {
                // Copies action.tags into a new ArrayList for start; the target user is the
                // collector's userId, not an id carried by the action.
                TagSelectorLauncher.create(activity, channelId, managerId)
                    .start(userId, ArrayList(action.tags))
            }

            is UserChatDetailAction.StartEditMultilineProfile -> MultilineProfileBuilder(activity)
                .withTitle(action.title)
                .withUserId(action.userId)
                .withKey(action.key)
                .withCurrentValue(action.currentValue)
                .start()

            is UserChatDetailAction.StartEditListProfile -> {
                // Multiline editing above takes userId from the action, but list editing uses the
                // collector's userId.
                EditUserProfileListBuilder(activity).withUserId(userId).withKey(action.key).withLabel(
                    action.label
                ).withItems(action.currentItems).withDataType(action.listDataType)
                    .start()
            }

            is UserChatDetailAction.StartEditProfile -> {
                // The placeholder and label are resolved to strings with the context here. A null
                // placeholder stays null, and a label that is neither Res nor Text becomes null.
                EditGuestProfileBuilder(activity)
                    .putExtra(
                        userId,
                        action.key,
                        action.valueType,
                        action.currentValue
                    )
                    .setPlaceholder(action.placeholder?.let { it.resolveString(context) })
                    .setLabel(
                        when (val label = action.label) {
                            is ProfileLabel.Res -> {
                                label.textRes.resolveString(context)
                            }

                            is ProfileLabel.Text -> label.text
                            else -> null
                        }
                    )
                    .setShowQualified(action.showQualified)
                    .setShouldShowUnifyCaution(action.showUnifyCaution)
                    .start()
            }

            // A new ActionPanelContent, holding this collector's controller and context, is built
            // each time the dialog content is composed.
            UserChatDetailAction.ShowInvalidUserSchemaDialog -> controller.showWithContent {
                ActionPanelContent(
                    controller = controller,
                    context = context
                ).renderPanel(it)
            }

            is UserChatDetailAction.StartEmailSend -> ElriVioLauncher.prepare(
                context = activity,
                channelId = channelId,
                managerId = managerId,
                chatType = ChatType.UserChat,
                chatId = action.chatId
            ).start(action.userEmail, action.userName)

            is UserChatDetailAction.ShowNeedPaidDialog -> {
                // Only trial-period statuses show the paid dialog, and any other status makes this
                // action a no-op; the smart cast lets paidState be passed as
                // BillStatus.TrialPeriod.
                if (action.paidState is BillStatus.TrialPeriod) {
                    controller.showWithContent {
                        BottomSheetContent(
                            paidState = action.paidState,
                            controller = controller
                        ).renderSheet(it)
                    }
                }
            }

            // BlockedUserInteractionDialog receives the controller's close callback directly
            // rather than a dismiss reference.
            UserChatDetailAction.ShowBlockedUserInteractionFailedDialog -> controller.showWithContent {
                BlockedUserInteractionDialog(it)
            }

            // The dialog's dismissal goes through a DismissActionReference on the same controller.
            UserChatDetailAction.ShowCreateEmailUserChatFailDialog -> {
                controller.showWithContent {
                    ActionSheetContent(
                        controller = controller
                    ).renderAction(it)
                }
            }
        }
    }
}
