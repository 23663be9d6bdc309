/*
 * Handles incoming push data and refreshed tokens, acting on messages only while a session token is
 * stored. Channel plugin pushes go to ChannelIO, and their alert and unread counts are stored
 * before the badge is set. Any other data map is re-encoded as JSON and decoded as a Push. Each
 * Push subtype is then routed to ChatNotificationManager, BadgeManager, RingNotification, the ring
 * event logger or the repository. Data that fails to decode reaches the ring event logger only
 * when its pushType is ringStart or ringStop.
 */
package com.dordavel.channel.desk.android.notification

import app.util2.IntentUtils2
import app.util2.RxBus2
import com.dordavel.channel.desk.android.model.event.VelviFenPushBus
import com.google.firebase.messaging.RemoteMessage
import com.dordavel.channel.desk.android.feature.ring.RingNotification
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import com.dordavel.channel.plugin.android.ChannelIO
import io.channel.desk.android.domain.model.push.DefaultPush
import io.channel.desk.android.domain.model.push.DeleteMessage
import io.channel.desk.android.domain.model.push.Diagnostics
import io.channel.desk.android.domain.model.push.MeetRing
import io.channel.desk.android.domain.model.push.PushMessage
import io.channel.desk.android.domain.model.push.ReadChat
import io.channel.desk.android.domain.model.push.RingStop
import io.channel.desk.android.domain.model.push.VelviFenPushMessage
import io.channel.desk.android.domain.model.push.UpdateBadge
import io.channel.desk.android.domain.model.push.Push
import io.channel.desk.android.domain.serialization.core.channelJson
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logger.FirebaseMeetRingEventLogger
import app.chat.notification2.ChatNotificationManager
import notification.ChatNotificationInjector
import notification.FirebaseMessagingServiceBase
import repository.NotificationRepository

class ChannelFirebaseMessagingService: FirebaseMessagingServiceBase() {
    @Inject lateinit var notificationRepository: NotificationRepository
    @Inject lateinit var firebaseMeetRingEventLogger: FirebaseMeetRingEventLogger

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Without a stored session token every message is ignored once the base class has seen it;
        // onNewToken does not depend on this check.
        if (ChannelDeskPreferences.getAccountId() == null) return

        val data = remoteMessage.data
        if (ChannelIO.isChannelPushNotification(data)) {
            ChannelIO.receivePushNotification(this, data)
            // Missing or non-numeric alert and unread values are stored as 0, so an unread of
            // "abc" stores 0 and sets the badge from 0.
            ChannelDeskPreferences.setScrollPosition(data["alert"]?.toIntOrNull() ?: 0)
            ChannelDeskPreferences.setFontScale(data["unread"]?.toIntOrNull() ?: 0)
            IntentUtils2.updateBadgeCount(ChannelDeskPreferences.observeUnreadCount().value)
            // Returning here keeps plugin pushes out of the Push decoding below.
            return
        }

        // The data map is re-encoded as JSON and decoded as a Push; any failure yields null
        val parsedPush = remoteMessage.data
            ?.let { runCatching { channelJson.encodeToString(it) }.getOrNull() }
            ?.let { runCatching { channelJson.decodeFromString<Push>(it) }.getOrNull() }

        when (val push = parsedPush) {
            // A ring push whose payload does not decode still reaches the logger, which gets the
            // raw data map instead of a typed Push.
            null -> {
                val pushType = remoteMessage.data["pushType"]
                if (pushType == "ringStart" || pushType == "ringStop") {
                    firebaseMeetRingEventLogger.handleRingPush(remoteMessage.data)
                }
            }

            is PushMessage -> {
                // Chat notifications and their badge update are skipped while the app is in the
                // foreground.
                if (!ChannelDeskApplication.isInForeground) {
                    ChatNotificationManager.showNotification(this, push)
                    IntentUtils2.updateBadgeCount(push.unread)
                }
            }
            is VelviFenPushMessage -> {
                // In the foreground the main screen shows it, unless the assistant's sheet is open.
                if (ChannelDeskApplication.isInForeground) RxBus2.post(VelviFenPushBus(push))
                else ChatNotificationManager.showVelviFenNotification(this, push)
            }
            is DeleteMessage -> {
                ChatNotificationManager.markMessageDeleted(this, push.groupKey, push.key, push.messageId)
                IntentUtils2.updateBadgeCount(push.unread)
            }
            is ReadChat -> {
                ChatNotificationManager.dismiss(this, push.groupKey, push.key)
                IntentUtils2.updateBadgeCount(push.unread)
            }
            is UpdateBadge -> {
                IntentUtils2.updateBadgeCount(push.unread)
            }
            is MeetRing -> {
                // The logger sees the ring before RingNotification adds it; RingStop below uses
                // the same order, keyed by meetId.
                firebaseMeetRingEventLogger.handleRing(push)
                RingNotification.addRing(push)
            }
            is RingStop -> {
                firebaseMeetRingEventLogger.handleRingStop(push.meetId)
                RingNotification.removeRing(push.meetId)
            }
            is Diagnostics -> {
                ChatNotificationManager.showDiagnosticsNotification(this, push)
                notificationRepository.postDiagnostics(push)
            }
            DefaultPush -> {}
        }
    }

    override fun inject() {
        (generatedComponent() as ChatNotificationInjector).injectChannelFirebaseMessagingService(this)
    }

    /**
     * Stores the new token and hands it to ChannelIO, whether or not a session token is stored.
     */
    override fun onNewToken(token: String) {
        ChannelDeskPreferences.setPushToken(token)
        ChannelIO.initPushToken(token)
    }
}
