/*
 * Builds Android notifications for chat pushes, VelviFen pushes and diagnostics, and keeps the
 * system notification channels they post to in step with each push's alert sound. A channel's
 * sound is fixed once it is created. Each desk channel therefore gets channels with ids of the
 * form ChannelDeskChat:<desk id>:<version>, and a change of sound creates the next version and
 * deletes the previous one. The channelBundles map records the current channel per key: init seeds
 * it from channels already on the device, createOrUpdateChannel advances it, and the builder
 * methods read it to pick a channel id. Conversation history for the messaging styles lives in
 * ChatNotificationManager, which the style builders both write to and read back.
 */
package app.chat.notification2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.IconCompat
import app.extensions.isGreaterThan
import app.extensions.withEnterExitAnimation
import app.extensions.withIntentFlags
import app.main.MainLauncher
import app.push.OptionalPushExtras
import app.push.PushRouterIntents
import app.res.Drawables
import app.res.ResourceIds
import app.util2.AvatarBitmaps
import app.util2.IntentBuilder
import app.util2.notificationAudioAttributes
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.chatAlertSoundRawResId
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.notification.NotificationBroadcastReceiver
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.push.Diagnostics
import io.channel.desk.android.domain.model.push.PushMessage
import io.channel.desk.android.domain.model.push.VelviFenPushMessage
import java.util.UUID

object PushNotificationHelper {
    /**
     * Keyed by desk channel id, by "VelviFenReply" plus the desk channel id for VelviFen pushes, or
     * by "ChannelDeskDiagnostics" for the diagnostics channel.
     * Each value pairs the current system channel id with its channel object. The map is held only
     * in memory, so after a process restart it contains only what init rebuilds from the system's
     * channels.
     */
    private val channelBundles = mutableMapOf<String, Pair<String, NotificationChannel>>()

    /**
     * Looked up on every access rather than cached, and all channel creation and deletion goes
     * through it.
     */
    private val systemNotificationManager: NotificationManager
        get() = ChannelDeskApplication.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Keeps only the newest versioned chat channel per desk channel and deletes the older ones.
    init {
        // Only ids that start with "ChannelDeskChat:" and parse to a desk id and an integer
        // version are kept. The silent and diagnostics channels have no such prefix and are never
        // touched here.
        val notificationChannels = NotificationManagerCompat.from(ChannelDeskApplication.application).notificationChannels
            .filter { it.id.startsWith("ChannelDeskChat:") }.mapNotNull { NotificationChannelBundle.parse(it) }
        val channelsById = notificationChannels.groupBy { it.deskChannelId }
        // For example, versions 1 and 3 of desk id abc reduce to version 3; when versions are
        // equal, the first one seen is kept.
        val updatedChannels = channelsById.map { (_, bundles) -> bundles.reduce { b1, b2 -> if (b1.version < b2.version) b2 else b1 } }

        updatedChannels.forEach {
            channelBundles[it.deskChannelId] = it.channel.id to it.channel
        }

        val updatedChannelsByDeskId = updatedChannels.associateBy { it.deskChannelId }

        // Every parsed bundle is checked, the newest included, but only bundles whose version is
        // below the newest for the same desk id are deleted. In the example, version 1 goes and
        // version 3 stays.
        notificationChannels.forEach {
            if (updatedChannelsByDeskId[it.deskChannelId]?.version.isGreaterThan(it.version)) {
                systemNotificationManager.deleteNotificationChannel(it.channelId)
            }
        }
    }

    /**
     * Uses the id ChannelDeskDiagnostics, with a :<version> suffix once created here. A new version is created
     * when it is missing or when its sound path differs from the requested one. A null resource id
     * means no sound, and two null paths count as equal, so a silent channel is not rebuilt on
     * every call.
     */
    private fun ensureDiagnosticsChannel(soundRawResId: Int?) {
        val existingChannel = NotificationManagerCompat.from(ChannelDeskApplication.application).notificationChannels
            .filter { it.id == "ChannelDeskDiagnostics" || it.id.startsWith("ChannelDeskDiagnostics:") }
            .maxByOrNull { it.id.substringAfter(":", "0").toIntOrNull() ?: 0 }
        val soundUri = soundRawResId?.let { ResUtils2.getRawResourceUri(it) }
        if (existingChannel == null || existingChannel.sound?.path != soundUri?.path) {
            val version = (existingChannel?.id?.substringAfter(":", "0")?.toIntOrNull() ?: 0) + 1
            val newChannel = NotificationChannel("ChannelDeskDiagnostics:$version", "Diagnostics", NotificationManager.IMPORTANCE_HIGH)
            newChannel.setSound(soundUri, notificationAudioAttributes)
            systemNotificationManager.createNotificationChannel(newChannel)
            existingChannel?.let { systemNotificationManager.deleteNotificationChannel(it.id) }
            channelBundles["ChannelDeskDiagnostics"] = newChannel.id to newChannel
        } else {
            channelBundles["ChannelDeskDiagnostics"] = existingChannel.id to existingChannel
        }
    }

    // Channel ids carry a version suffix, since a channel's sound cannot be changed once created.
    private fun nextChannelId(deskChannelId: String): String {
        val oldChannelId = channelBundles[deskChannelId]?.first
        // Strips the prefix from the current id and adds one, so ChannelDeskChat:abc:3 gives
        // version 4. With no current channel the result is version 1, and a suffix that is not an
        // integer counts as 0, which also gives 1.
        val version = if (oldChannelId != null) (oldChannelId.replace("ChannelDeskChat:${deskChannelId}:", "").toIntOrNull() ?: 0) + 1 else 1
        return "ChannelDeskChat:$deskChannelId:$version"
    }

    /**
     * Must run before channelBundles is read for the same key, since it may switch that key to a
     * new channel id. The group is created on every call, with the key as group id and channelName
     * as its title. The channel itself is replaced only when there is none yet or its sound path
     * differs.
     */
    private fun createOrUpdateChannel(deskChannelId: String, channelName: String, soundRawResId: Int?) {
        val oldChannel = channelBundles[deskChannelId]?.second

        val soundUri = soundRawResId?.let { ResUtils2.getRawResourceUri(it) }
        createChannelGroup(deskChannelId, channelName)

        if (oldChannel == null || oldChannel.sound?.path != soundUri?.path) {
            val newChannelId = nextChannelId(deskChannelId)
            val newChannel = NotificationChannel(newChannelId, "Channel Notification", NotificationManager.IMPORTANCE_HIGH)
            newChannel.setSound(soundUri, notificationAudioAttributes)
            newChannel.group = deskChannelId
            // The new channel is registered before the old one is deleted, and the map is updated
            // last, so later lookups and findChannelId return the new id.
            systemNotificationManager.createNotificationChannel(newChannel)
            systemNotificationManager.deleteNotificationChannel(oldChannel?.id)
            channelBundles[deskChannelId] = newChannelId to newChannel
        }
    }


    private fun createChannelGroup(channelId: String, channelName: String) {
        val group = NotificationChannelGroup(channelId, channelName)
        systemNotificationManager.createNotificationChannelGroup(group)
    }

    /**
     * Called for every deleting push. The fixed id and the channel's lack of sound let updated
     * notifications for removed messages post without an alert sound.
     */
    private fun createSilentChannel() {
        val newChannelId = "ChannelDeskChatSilent"
        val newChannel = NotificationChannel(newChannelId, "Silent", NotificationManager.IMPORTANCE_HIGH)
        newChannel.setSound(null, notificationAudioAttributes)
        systemNotificationManager.createNotificationChannel(newChannel)
    }

    private fun buildChatIntent(context: Context, channelId: String, chatId: String, chatType: ChatType, messageId: String, rootMessageId: String?): PendingIntent {
        val intent = PushRouterIntents.newBuilder(context)
            .withIntentFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            .build(channelId, chatId) {
                it.setChatType(chatType); it.setMessageId(messageId); it.setRootMessageId(rootMessageId)
            }
            .addCategory(UUID.randomUUID().toString())

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun OptionalPushExtras.setChatExtras(chatType: ChatType, messageId: String, rootMessageId: String) {
        this.setChatType(chatType)
        this.setMessageId(messageId)
        this.setRootMessageId(rootMessageId)
    }

    /**
     * Sent when the user dismisses the notification. FLAG_ONE_SHOT lets it fire only once, and the
     * random category keeps it apart from other notifications' delete intents that share request
     * code 2.
     */
    private fun buildDeleteIntent(context: Context, pushMessage: PushMessage): PendingIntent {
        return Intent(context, NotificationBroadcastReceiver::class.java)
            .setAction("com.dordavel.channel.desk.android.push.action.DELETE")
            .addCategory(UUID.randomUUID().toString())
            .putPushExtras(pushMessage)
            .let { PendingIntent.getBroadcast(context, 2, it, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE) }
    }

    /**
     * Has a side effect: unless the push is a deletion, the new message is stored in
     * ChatNotificationManager first. The stored list for pushMessage.key is then replayed into the
     * style, so the notification shows the conversation so far. For a deletion nothing is added,
     * and only what is already stored under the key is shown.
     */
    private fun buildMessagingStyle(context: Context, pushMessage: PushMessage, isDeletingNotificationMessage: Boolean): NotificationCompat.MessagingStyle {
        val sender = Person.Builder().setName(pushMessage.senderName).setKey(pushMessage.senderKey).setIcon(
            IconCompat.createWithBitmap(AvatarBitmaps.loadAvatarBitmap(context, pushMessage.avatarUrl))
        ).build()

        val messageStyle = NotificationCompat.MessagingStyle(sender)
        messageStyle.setConversationTitle(pushMessage.chatName ?: pushMessage.title)
        messageStyle.setGroupConversation(true)

        if (!isDeletingNotificationMessage) {
            // Blank plain text, such as an empty or whitespace-only string, falls back to
            // pushMessage.message.
            val text = pushMessage.plainText.let { if (it.isBlank()) pushMessage.message else it }

            val message = ChatNotificationManager.NotificationMessageData(plainText = text, createAt = pushMessage.createdAt, sender = sender, messageId = pushMessage.messageId)

            ChatNotificationManager.addMessage(pushMessage, message)
        }

        for (message in ChatNotificationManager.getMessages(pushMessage.key)) {
            messageStyle.addMessage(message.plainText, message.createAt, message.sender)
        }

        return messageStyle
    }

    /**
     * Works like buildMessagingStyle, except that it always stores the message, through
     * addVelviFenMessage, and the sender Person is built without a key.
     */
    private fun buildVelviFenStyle(context: Context, pushMessage: VelviFenPushMessage): NotificationCompat.MessagingStyle {
        val sender = Person.Builder().setName(pushMessage.senderName).setIcon(
            IconCompat.createWithBitmap(AvatarBitmaps.loadAvatarBitmap(context, pushMessage.avatarUrl))
        ).build()

        val messageStyle = NotificationCompat.MessagingStyle(sender)
        messageStyle.setConversationTitle(pushMessage.chatName ?: pushMessage.title)
        messageStyle.setGroupConversation(true)

        // The run block only scopes the locals; it always executes.
        run {
            val text = pushMessage.plainText.let { if (it.isBlank()) pushMessage.message else it }

            val message = ChatNotificationManager.NotificationMessageData(plainText = text, createAt = pushMessage.createdAt, sender = sender, messageId = pushMessage.messageId)

            ChatNotificationManager.addVelviFenMessage(pushMessage, message)
        }

        for (message in ChatNotificationManager.getMessages(pushMessage.key)) {
            messageStyle.addMessage(message.plainText, message.createAt, message.sender)
        }

        return messageStyle
    }

    private fun buildReplyIntent(context: Context, pushMessage: PushMessage): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java).setAction("com.dordavel.channel.desk.android.push.action.REPLY").addCategory(UUID.randomUUID().toString())
            .putPushExtras(pushMessage)

        // From Android S on, FLAG_MUTABLE must be set so the system can add the RemoteInput reply
        // text to the intent when the user replies.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags or PendingIntent.FLAG_MUTABLE
        }
        // This shares request code 2 with the delete intent, but the two stay separate because
        // their actions and random categories differ.
        val replyPendingIntent = PendingIntent.getBroadcast(context, 2, intent, flags)
        return replyPendingIntent
    }

    /**
     * Unlike buildChatIntent, it uses NEW_TASK and CLEAR_TOP and passes only the chat name as an
     * extra.
     */
    private fun buildVelviFenIntent(context: Context, channelId: String, chatId: String, chatName: String?): PendingIntent {
        val intent = PushRouterIntents.newBuilder(context)
            .withIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .build(channelId, chatId) {
                it.setVelviFenChatName(chatName)
            }
            .addCategory(UUID.randomUUID().toString())

        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Copies the fields that identify the chat and the notification, including key and group key,
     * into the broadcast intents for the reply and delete actions.
     */
    private fun Intent.putPushExtras(pushMessage: PushMessage): Intent {
        return this.putExtra("channelId", pushMessage.channelId)
            .putExtra("chatType", pushMessage.chatType)
            .putExtra("chatId", pushMessage.chatId)
            .putExtra("key", pushMessage.key)
            .putExtra("groupKey", pushMessage.groupKey)
            .putExtra("rootMessageId", pushMessage.rootMessageId)
    }

    fun buildDiagnosticsNotification(context: Context, diagnostics: Diagnostics): Notification {
        // setSound below takes effect where notification channels are not used.
        // ensureDiagnosticsChannel runs inside the chain before build, so the channel exists with
        // the matching sound before the notification is posted.
        val soundRawResId = diagnostics.sound.chatAlertSoundRawResId

        return NotificationCompat.Builder(context)
            .setSmallIcon(Drawables.icNotification)
            .setContentText(diagnostics.plainText)
            .setSound(soundRawResId?.let { ResUtils2.getRawResourceUri(it) })
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLargeIcon(AvatarBitmaps.loadAvatarBitmap(context, diagnostics.avatarUrl))
            .setChannelId("ChannelDeskDiagnostics")
            .also { if (diagnostics.title.isNotEmpty()) it.setContentTitle(diagnostics.title) }
            .also {
                ensureDiagnosticsChannel(diagnostics.sound.chatAlertSoundRawResId)
                channelBundles["ChannelDeskDiagnostics"]?.first?.let { id -> it.setChannelId(id) }
            }
            .build()
    }

    /**
     * Order matters here. The style is built first, which updates the stored history; the channel
     * is then created or updated; only after that is its id read from channelBundles. If no id is
     * found, the notification gets no channel id.
     */
    fun buildPushNotification(context: Context, pushMessage: PushMessage, isDeletingNotificationMessage: Boolean): Notification {
        val soundRawResId = pushMessage.sound?.chatAlertSoundRawResId

        val builder = NotificationCompat.Builder(context)
            .setSmallIcon(Drawables.icNotification)
            .setContentText(pushMessage.message)
            .setSound(soundRawResId?.let { ResUtils2.getRawResourceUri(it) })
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setStyle(buildMessagingStyle(context, pushMessage, isDeletingNotificationMessage))
            .setContentIntent(buildChatIntent(context, pushMessage.channelId, pushMessage.chatId, pushMessage.chatType, pushMessage.messageId, pushMessage.rootMessageId))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLargeIcon(AvatarBitmaps.loadAvatarBitmap(context, pushMessage.avatarUrl))
            .also { if (pushMessage.title.isNotEmpty()) it.setContentTitle(pushMessage.title) }
            .setGroup(pushMessage.groupKey)
            .setDeleteIntent(buildDeleteIntent(context, pushMessage))

        if (isDeletingNotificationMessage) {
            createSilentChannel()
        } else {
            createOrUpdateChannel(pushMessage.channelId, pushMessage.channelName, pushMessage.sound?.chatAlertSoundRawResId)
        }

        val newChannelId = if (isDeletingNotificationMessage) "ChannelDeskChatSilent" else channelBundles[pushMessage.channelId]?.first
        newChannelId?.let { builder.setChannelId(it) }

        // The reply action carries a RemoteInput under the key key_text_reply, which is where the
        // typed text is placed in the reply broadcast.
        if (pushMessage.canReply) {
            val replyLabel: String = context.getString(ResourceIds.replyLabel)
            val remoteInput = RemoteInput.Builder("key_text_reply").setLabel(replyLabel).build()
            val resultPendingIntent = buildReplyIntent(context, pushMessage)
            val action = NotificationCompat.Action.Builder(Drawables.icReply, replyLabel, resultPendingIntent)
            action.addRemoteInput(remoteInput)
            action.setAllowGeneratedReplies(true)
            builder.addAction(action.build())
        }

        return builder.build()
    }

    /**
     * Builds the group summary for pushMessage.groupKey, and GROUP_ALERT_CHILDREN keeps the
     * summary itself from alerting. It creates no channel, so it gets a channel id only if
     * buildPushNotification or init has already registered one for the desk channel. It should
     * therefore be built after the child notification.
     */
    fun buildSimplePushNotification(context: Context, pushMessage: PushMessage, isDeletingMessage: Boolean): Notification {
        val intent = MainLauncher.create(context)
            .withIntentFlags(IntentBuilder.singleTopFlags)
            .withEnterExitAnimation(Animation.None, Animation.Default)
            .intentFor(pushMessage.channelId)
            .addCategory(UUID.randomUUID().toString())

        val builder = NotificationCompat.Builder(context)
            .setSmallIcon(Drawables.icNotification)
            .setContentTitle(pushMessage.title)
            .setGroup(pushMessage.groupKey)
            .setGroupSummary(true)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setLargeIcon(AvatarBitmaps.loadAvatarBitmap(context, pushMessage.avatarUrl))

        val channelId = if (isDeletingMessage) "ChannelDeskChatSilent" else channelBundles[pushMessage.channelId]?.first
        channelId?.let { builder.setChannelId(it) }

        return builder.build()
    }

    /**
     * Keys its channel as VelviFenReply plus the desk channel id, so VelviFen sounds are versioned
     * apart from the regular chat channels of the same desk. It adds no delete intent and no reply
     * action.
     */
    fun buildVelviFenNotification(context: Context, pushMessage: VelviFenPushMessage): Notification {
        val soundRawResId = pushMessage.sound?.chatAlertSoundRawResId

        val builder = NotificationCompat.Builder(context)
            .setSmallIcon(Drawables.icNotification)
            .setContentText(pushMessage.message)
            .setSound(soundRawResId?.let { ResUtils2.getRawResourceUri(it) })
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setStyle(buildVelviFenStyle(context, pushMessage))
            .setContentIntent(buildVelviFenIntent(context, pushMessage.channelId, pushMessage.chatId, pushMessage.chatName))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLargeIcon(AvatarBitmaps.loadAvatarBitmap(context, pushMessage.avatarUrl))
            .also { if (pushMessage.title.isNotEmpty()) it.setContentTitle(pushMessage.title) }
            .setGroup(pushMessage.groupKey)

        val channelId = "VelviFenReply${pushMessage.channelId}"

        createOrUpdateChannel(channelId, pushMessage.channelName, pushMessage.sound?.chatAlertSoundRawResId)

        val currentChannelId = channelBundles[channelId]?.first

        currentChannelId?.let { builder.setChannelId(it) }

        return builder.build()
    }

    /**
     * Same summary as buildSimplePushNotification. It reads the VelviFen channel key without
     * creating the channel, so it depends on buildVelviFenNotification having run first.
     */
    fun buildVelviFenSimpleNotification(context: Context, pushMessage: VelviFenPushMessage): Notification {
        val intent = MainLauncher.create(context)
            .withIntentFlags(IntentBuilder.singleTopFlags)
            .withEnterExitAnimation(Animation.None, Animation.Default)
            .intentFor(pushMessage.channelId)
            .addCategory(UUID.randomUUID().toString())

        val builder = NotificationCompat.Builder(context)
            .setSmallIcon(Drawables.icNotification)
            .setContentTitle(pushMessage.title)
            .setGroup(pushMessage.groupKey)
            .setGroupSummary(true)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setLargeIcon(AvatarBitmaps.loadAvatarBitmap(context, pushMessage.avatarUrl))

        val channelId = "VelviFenReply${pushMessage.channelId}"
        val oldChannelId = channelBundles[channelId]?.first

        oldChannelId?.let { builder.setChannelId(it) }

        return builder.build()
    }

    /**
     * Returns the current system channel id for a key, or null when none is known.
     */
    fun findChannelId(deskChannelId: String): String? {
        return channelBundles[deskChannelId]?.first
    }

    data class NotificationChannelBundle(
        val deskChannelId: String, val version: Int, val channel: NotificationChannel
    ) {
        val channelId: String
            get() = channel.id

        companion object {
            /**
             * Splits the id on colons, so ChannelDeskChat:abc:2 gives desk id abc and version 2.
             * Returns null when the second segment is missing, or when the third is missing or not
             * an integer. A desk id that itself contains a colon is split too, and only its first
             * part is taken.
             */
            fun parse(channel: NotificationChannel): NotificationChannelBundle? {
                return NotificationChannelBundle(
                    deskChannelId = channel.id.split(":").getOrNull(1) ?: return null,
                    version = channel.id.split(":").getOrNull(2)?.toIntOrNull() ?: return null,
                    channel = channel
                )
            }
        }
    }
}
