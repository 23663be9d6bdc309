/*
 * Keeps an in-memory record of chat push notifications and posts, updates and cancels them in the
 * system tray. Each chat key maps to its latest push plus up to ten recent messages. The show
 * methods post a per-chat notification (tag = push key, id 1) and a group summary (tag = group
 * key, id 0), and dismiss cancels the same pair. Showing is skipped when the message id is already
 * stored for that chat. When deletions leave every stored message deleted, the chat is dismissed.
 * Replies are handed to a fresh ChatReplyPresenter.
 */
package app.chat.notification2

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import app.extensions.orDefault
import app.extensions.translate
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.push.Diagnostics
import io.channel.desk.android.domain.model.push.Push
import io.channel.desk.android.domain.model.push.PushMessage
import io.channel.desk.android.domain.model.push.VelviFenPushMessage

/**
 * Manages chat notifications.
 *
 * Maintains a map of pending push notifications, where each entry stores:
 * - The push payload metadata
 * - The recent messages of the chat
 */
internal object ChatNotificationManager {
    /**
     * One stored line of a chat notification. markMessageDeleted sets isDeletedMessage and also
     * swaps plainText for the translated deleted-message text.
     */
    data class NotificationMessageData(
        val plainText: String,
        val createAt: Long,
        val sender: Person,
        val messageId: String,
        val isDeletedMessage: Boolean = false
    )

    /**
     * Keyed by chat key, it holds the last Push stored for that key, which each add overwrites,
     * together with its messages oldest first. It is a plain mutable map with no synchronization.
     */
    private val pendingMessages = mutableMapOf<String, Pair<Push, List<NotificationMessageData>>>()

    private fun cancelGroupSummary(groupKey: String, context: Context) {
        /**
         * Cancels the summary only when exactly one active notification belongs to the group; with
         * zero, or two or more, the summary is left in place.
         */
        val activeInGroup = countActiveInGroup(groupKey, context)

        if (activeInGroup == 1) {
            NotificationManagerCompat.from(context).cancel(groupKey, 0)
        }
    }

    private fun countActiveInGroup(groupKey: String, context: Context): Int {
        // The count falls back to 0 when the system service is missing or is not a
        // NotificationManager.
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        return nm
            ?.activeNotifications
            ?.filter { sbn -> sbn.notification.group == groupKey }
            ?.count()
            .orDefault(0)
    }

    private fun containsMessage(
        pendingMessages: Map<String, Pair<Push, List<NotificationMessageData>>>,
        message: PushMessage
    ): Boolean {
        // An unknown chat key counts as "not stored", so the message is treated as new.
        val notifications = pendingMessages[message.key]?.second ?: return false
        val hasMessage = notifications.any { notification ->
            notification.messageId == message.messageId
        }

        return hasMessage
    }

    private fun containsVelviFenMessage(
        pendingMessages: Map<String, Pair<Push, List<NotificationMessageData>>>,
        message: VelviFenPushMessage
    ): Boolean {
        // Same check as containsMessage, matched on the Team-alf message id.
        val notifications = pendingMessages[message.key]?.second ?: return false
        val hasMessage = notifications.any { notification ->
            notification.messageId == message.messageId
        }

        return hasMessage
    }

    /**
     * Adds a message to the pending messages map.
     * Maintains only the most recent 10 messages per chat.
     * 
     * @param pushMessage PushMessage
     */
    fun addMessage(
        pushMessage: PushMessage,
        notificationMessageData: NotificationMessageData
    ) {
        // Example: with 10 stored, the oldest is dropped and the new one appended, so the list
        // stays at 10; with 3 stored, it grows to 4. The incoming push replaces the stored one.
        // There is no duplicate check here, so adding the same message id twice stores it twice.
        val currentList = pendingMessages[pushMessage.key]?.second ?: emptyList()
        val newList = if (currentList.size < 10) {
            currentList + notificationMessageData
        } else {
            // Keep only the most recent 10 messages
            currentList.drop(1) + notificationMessageData
        }

        pendingMessages[pushMessage.key] = pushMessage to newList
    }

    /**
     * Adds a message to the pending messages map.
     * Maintains only the most recent 10 messages per chat.
     *
     * @param pushMessage VelviFenPushMessage
     */
    fun addVelviFenMessage(
        pushMessage: VelviFenPushMessage,
        notificationMessageData: NotificationMessageData
    ) {
        // Same ten-message cap and push replacement as addMessage.
        val currentList = pendingMessages[pushMessage.key]?.second ?: emptyList()
        val newList = if (currentList.size < 10) {
            currentList + notificationMessageData
        } else {
            // Keep only the most recent 10 messages
            currentList.drop(1) + notificationMessageData
        }

        pendingMessages[pushMessage.key] = pushMessage to newList
    }

    /**
     * Dismiss notification by channel id / chat id.
     *
     * @param context Android context
     * @param channelId Channel id
     * @param chatId Chat id
     */
    fun dismissChat(
        context: Context,
        channelId: String,
        chatId: String
    ) {
        // Keys are built with the Team-alf helpers, so this matches only notifications that were
        // posted under keys of that form.
        val chatKey = VelviFenPushMessage.createKey(channelId, chatId)
        val groupKey = VelviFenPushMessage.createGroupKey(channelId)
        this.dismiss(
            context = context,
            groupKey = groupKey,
            key = chatKey
        )
    }

    /**
     * Dismiss notification.
     *
     * @param context Android context
     * @param groupKey Group key
     * @param key Chat key
     */
    fun dismiss(
        context: Context,
        groupKey: String,
        key: String
    ) {
        // The tag and id must match the show methods: chat key with id 1. The chat's stored
        // messages are then dropped, so a later show starts from an empty list.
        NotificationManagerCompat.from(context).cancel(key, 1)
        this.removeMessages(
            key = key
        )
        // Runs after the chat notification's cancel has been requested, so the group count is
        // taken after that request.
        this.cancelGroupSummary(groupKey, context)
    }

    /**
     * Get the list of messages for a specific chat, in the order they were added.
     * 
     * @param key Chat key
     * @return List of messages for the chat
     */
    fun getMessages(
        key: String
    ): List<NotificationMessageData> {
        // Unknown keys give an empty list. The stored list is returned as is, oldest first.
        val list = pendingMessages[key]?.second ?: emptyList()

        return list
    }

    /**
     * Mark a message as deleted in the pending messages map.
     * 
     * @param key Chat key
     * @param deletedMessageId Message ID to mark as deleted
     */
    fun markMessageDeleted(
        context: Context,
        groupKey: String,
        key: String,
        deletedMessageId: String
    ) {
        // Nothing changes for an unknown key, an empty list, or an id that is not in the list.
        val (message, existingMessages) = pendingMessages[key] ?: return
        if (existingMessages.isEmpty()) return
        var found = false
        // Example: three stored messages with the second deleted yield the same three, where only
        // the second has the translated text and the deleted flag.
        val updatedMessages = existingMessages.map { msg ->
            if (msg.messageId == deletedMessageId) {
                found = true
                msg.copy(
                    plainText = translate("chat.message.deleted_message", context),
                    isDeletedMessage = true
                )
            } else {
                msg
            }
        }

        if (!found) {
            return
        } else {
            pendingMessages[key] = message to updatedMessages
            // If every stored message is now flagged, the whole chat is dismissed. Otherwise only
            // a PushMessage is re-shown with the deleting flag, so a stored Team-alf push is
            // updated in the map but not re-posted.
            val isAll = updatedMessages.all { it.isDeletedMessage }

            if (isAll) {
                ChatNotificationManager.dismiss(context, groupKey, key)
            } else if (message is PushMessage) {
                this.showNotification(
                    context,
                    message,
                    true
                )
            }
        }
    }

    /**
     * Remove all pending messages of a chat.
     * 
     * @param key Chat key
     */
    fun removeMessages(
        key: String
    ) {
        pendingMessages.remove(key)
    }

    /**
     * Send a reply message.
     * 
     * @param message Message text
     * @param channelId Channel id
     * @param chatType Chat type
     * @param chatId Chat ID
     * @param rootMessageId Optional root message ID for thread messages
     */
    fun sendReply(
        message: CharSequence?,
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?
    ) {
        // A new presenter is created for each reply. A null message is ignored and nothing is
        // sent.
        ChatReplyPresenter()
            .let { presenter ->
                if (message != null) {
                    presenter.sendMessage(
                        channelId = channelId,
                        chatType = chatType,
                        chatId = chatId,
                        rootMessageId = rootMessageId,
                        message = message.toString()
                    )
                }
            }
    }

    /**
     * Show a team-alf notification.
     *
     * @param context Android context
     * @param pushMessage Team-alf push message
     */
    fun showVelviFenNotification(
        context: Context,
        pushMessage: VelviFenPushMessage
    ) {
        // Without the notification permission, the call returns silently and posts nothing.
        if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // A message id already stored for this chat is not posted again.
        if (containsVelviFenMessage(pendingMessages, pushMessage)) {
            return
        }

        // 詳細ノーティフィケーション
        val notification = PushNotificationHelper.buildVelviFenNotification(
            context = context,
            pushMessage = pushMessage
        )

        // The detailed notification uses the chat key with id 1 and the summary uses the group key
        // with id 0; these are the pairs dismiss and cancelGroupSummary cancel.
        NotificationManagerCompat.from(context)
            .notify(
                pushMessage.key,
                1,
                notification
            )

        // シンプルなノーティフィケーション
        val groupNotification = PushNotificationHelper.buildVelviFenSimpleNotification(
            context = context,
            pushMessage = pushMessage
        )

        NotificationManagerCompat.from(context)
            .notify(
                pushMessage.groupKey,
                0,
                groupNotification
            )
    }

    /**
     * Show a diagnostics notification.
     *
     * @param context Android context
     * @param diagnostics Diagnostics push message
     */
    fun showDiagnosticsNotification(
        context: Context,
        diagnostics: Diagnostics
    ) {
        // Diagnostics skip the pending map and the group summary, posting only under their own key
        // with id 1.
        if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        val notification = PushNotificationHelper.buildDiagnosticsNotification(
            context = context,
            diagnostics = diagnostics
        )

        NotificationManagerCompat.from(context)
            .notify(
                diagnostics.key,
                1,
                notification
            )
    }

    /**
     * Show a normal notification.
     * 
     * @param context Android context
     * @param pushMessage Push notification message
     */
    fun showNotification(
        context: Context,
        pushMessage: PushMessage,
        isDeletingNotificationMessage: Boolean = false
    ) {
        // Same permission and duplicate guards as the Team-alf path. None of the show methods
        // store messages; that is left to addMessage.
        if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // A re-show for a deleted message shows the stored push again, so only a new push is
        // checked for duplicates.
        if (!isDeletingNotificationMessage && containsMessage(pendingMessages, pushMessage)) {
            return
        }

        // 詳細ノーティフィケーション
        val notification = PushNotificationHelper
            .buildPushNotification(
                context = context,
                pushMessage = pushMessage,
                isDeletingNotificationMessage = isDeletingNotificationMessage
            )

        notification.let { notification ->
            NotificationManagerCompat.from(context)
                .notify(
                    pushMessage.key,
                    1,
                    notification
                )
        }

        // The deleting flag is passed to both builders, so a re-show from markMessageDeleted
        // reaches the chat notification and the summary alike.
        val groupNotification = PushNotificationHelper
            .buildSimplePushNotification(
                context,
                pushMessage,
                isDeletingNotificationMessage
            )

        groupNotification.let { notification ->
            NotificationManagerCompat.from(context)
                .notify(
                    pushMessage.groupKey,
                    0,
                    notification
                )
        }
    }
}
