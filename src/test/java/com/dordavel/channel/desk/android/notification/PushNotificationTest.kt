package com.dordavel.channel.desk.android.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.activity.ComponentActivity
import app.chat.action.ChatAction2
import app.launch.action.MeetRingAcceptAction
import app.main.MainLauncher
import app.meet.intent.createRejectIntent
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.feature.meet_receiver.MeetReceiver
import com.dordavel.channel.desk.android.feature.push_router.PushRouterActivity
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.presentation.feature.thread.ThreadActivity
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.openTheMainScreen
import com.dordavel.channel.desk.android.testing.screenTheMainScreenOpens
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryActivity
import androidx.compose.ui.semantics.SemanticsActions
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import io.channel.desk.android.domain.enumerate.ChatType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velvifen.dialog.VelviFenWrapperDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    private val notifications get() = shadowOf(DeskApp.application.getSystemService(NotificationManager::class.java))

    /**
     * The service receives a user chat message push with the data the server sends (every value a
     * string), on a device that has its push token and allows notifications; the notification shown.
     */
    private fun receive(chatId: String, rootMessageId: String? = null, messageId: String = "m-$chatId"): Notification {
        deliver(chatPush(chatId, rootMessageId, messageId), signedInPushService())
        return notifications.getNotification("MessagePushKey:c1:UserChat:$chatId:$rootMessageId", 1)
    }

    /** A user chat message push's data as the server sends it (every value a string). */
    private fun chatPush(chatId: String, rootMessageId: String? = null, messageId: String = "m-$chatId") =
        mapOf(
            "pushType" to "pushMessage", "channelId" to "c1", "chatType" to "userChat", "chatId" to chatId,
            "senderId" to "u1", "senderType" to "user", "channelName" to "Shop", "chatName" to "Lee",
            "senderName" to "Lee", "messageId" to messageId, "title" to "Lee", "message" to "Hello",
            "category" to "message", "avatarUrl" to "", "url" to "", "unread" to "1", "alert" to "1",
            "plainText" to "Hello", "createdAt" to "1",
        ) + listOfNotNull(rootMessageId?.let { "rootMessageId" to it })

    private fun pushService() = Robolectric.buildService(ChannelFirebaseMessagingService::class.java).create().get()

    /** The push service on a signed-in device that has its push token and allows notifications. */
    private fun signedInPushService(): ChannelFirebaseMessagingService {
        DeskApp.signIn("a1")
        return pushServiceWithToken()
    }

    /** The push service on a device that has its push token and allows notifications. */
    private fun pushServiceWithToken(): ChannelFirebaseMessagingService {
        animationsOff()
        server.channel("c1", "mg1", "a1")
        shadowOf(DeskApp.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return pushService().also { it.onNewToken("push-token") }
    }

    /** The push service receives a push with [data] while the app is in the background. */
    private fun deliver(data: Map<String, String>, service: ChannelFirebaseMessagingService = pushService()) =
        inBackground { service.onMessageReceived(RemoteMessage.Builder("x").setData(data).build()) }

    /**
     * Runs [block] with the app in the background, as when its last screen has stopped: the process
     * lifecycle outlives a test, and earlier tests' screens stay started (see OpenedScreens).
     */
    private fun inBackground(block: () -> Unit) {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val state = process.currentState
        if (state.isAtLeast(Lifecycle.State.STARTED)) process.currentState = Lifecycle.State.CREATED
        try { block() } finally { process.currentState = state }
    }

    /** The tap on [notification] opens the push router, which opens the main screen; the screen that one opens. */
    private fun screenTheTapOpens(notification: Notification): Intent {
        val router = Robolectric.buildActivity(PushRouterActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        return server.screenTheMainScreenOpens("c1", shadowOf(router).nextStartedActivity)
    }

    @Test
    fun aChatMessagePushShowsItsNotificationWhoseTapOpensTheChatAtTheMessage() {
        val notification = receive("uc1")
        assertEquals("Hello", NotificationCompat.getContentText(notification))

        val chat = screenTheTapOpens(notification)
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("uc1", chat.getStringExtra("chatId"))
        assertEquals("m-uc1", chat.getStringExtra("messageId"))
    }

    /**
     * Signed out as logout leaves the device (session token cleared, push token kept): a chat push shows no
     * notification. The message id is new each run, as the app skips a message it has shown before.
     */
    @Test
    fun aChatMessagePushWhileSignedOutShowsNoNotification() {
        ChannelDeskPreferences.setAppLocale(null)
        deliver(chatPush("uc6", messageId = "m-${UUID.randomUUID()}"), pushServiceWithToken())

        assertNull(notifications.getNotification("MessagePushKey:c1:UserChat:uc6:null", 1))
    }

    @Test
    fun aThreadMessagePushsTapOpensTheThreadFromTheMainScreen() {
        val thread = screenTheTapOpens(receive("uc3", rootMessageId = "r1"))
        assertEquals(ThreadActivity::class.java.name, thread.component!!.className)
        assertEquals("uc3", thread.getStringExtra("chatId"))
        assertEquals("r1", thread.getStringExtra("rootMessageId"))
    }

    /**
     * The push of an assistant's reply in chat [chatId] of c1, under a message id of its own: the app skips a message
     * it has shown before, and keeps those for the whole process (a rerun of the test included).
     */
    private fun assistantReply(chatId: String) = RemoteMessage.Builder("x").setData(mapOf(
        "pushType" to "pushVelviFenReplyMessage", "channelId" to "c1", "chatId" to chatId, "channelName" to "Shop",
        "chatName" to "Refund questions", "senderName" to "Alf", "messageId" to "am-${UUID.randomUUID()}", "title" to "Alf",
        "message" to "Refunds", "avatarUrl" to "", "plainText" to "Refunds", "createdAt" to "1",
    )).build()

    /**
     * An assistant reply's push opens, on a tap, the assistant's sheet over the main screen with that chat, whose history
     * button opens the chat history at it; while the sheet is open, a reply that comes in the foreground shows no
     * notification, and once it is closed the main screen shows one.
     */
    @Test
    fun anAssistantReplysPushTapOpensTheAssistantsSheetWithThatChat() {
        val service = signedInPushService()
        inBackground { service.onMessageReceived(assistantReply("alf1")) }
        val notification = notifications.getNotification("VelviFenReply:c1:alf1", 1)
        // The chat's reply, in markdown.
        server.answer("alf-desk-api/public/desk-alf/v2/channels/c1/chats/alf1/messages", """{"messages":[{"id":"am1","chatId":"alf1",
            "personType":"bot","personId":"b1","channelId":"c1","createdAt":1,"updatedAt":1,
            "content":[{"type":"text","startTimestamp":0,"stopTimestamp":0,"text":"**Refunds** take three days"}]}]}""")
        server.answer("alf-desk-api/public/desk-alf/v1/channels/c1/suggested-prompts", """{"suggestedPrompts":[]}""")
        val router = Robolectric.buildActivity(PushRouterActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        val main = server.openTheMainScreen("c1", shadowOf(router).nextStartedActivity)

        val sheet = awaitMain { ShadowDialog.getLatestDialog() as? VelviFenWrapperDialog }
        awaitMain(30) { shownTexts(sheet.window!!.decorView).takeIf { "Refund questions" in it && "Refunds take three days" in it } }
        service.onMessageReceived(assistantReply("alf2"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification("VelviFenReply:c1:alf2", 1))

        // The history button, the first of the two at the end of the sheet's bar, opens the chat history at this chat.
        val buttons = semanticsNodes(sheet.window!!.decorView).filter { it.config.contains(SemanticsActions.OnClick) }
        val bar = buttons.filter { it.boundsInRoot.center.y == buttons.minOf { b -> b.boundsInRoot.center.y } }.sortedBy { it.boundsInRoot.left }
        bar[bar.size - 2].config[SemanticsActions.OnClick].action!!()
        val history = awaitMain { shadowOf(Looper.getMainLooper()).idle(); shadowOf(main).nextStartedActivity }
        assertEquals(VelviFenChatHistoryActivity::class.java.name, history.component!!.className)
        assertEquals("c1", history.getStringExtra("channelId"))
        assertEquals("alf1", history.getStringExtra("velviFenChatId"))
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        service.onMessageReceived(assistantReply("alf3"))
        awaitMain { notifications.getNotification("VelviFenReply:c1:alf3", 1) }
        main.viewModelStore.clear()
    }

    /** The ring's reject, from its notification or its screen, tells the server. */
    @Test
    fun aRejectedMeetRingTellsTheServer() {
        val reject = DeskApp.application.createRejectIntent("c1", ChatType.Group, "g1", "meet1")

        MeetReceiver().onReceive(DeskApp.application, reject)

        server.takeRequest("PUT desk-api/desk/channels/c1/groups/g1/meets/meet1")
    }

    /** The ring screen's accept opens the main screen with the meet to join, as it does on a device. */
    @Test
    fun anAcceptedMeetRingOpensItsChatFromTheMainScreenToJoinTheMeet() {
        val ring = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(ring).startWithOptional("c1") { it.setAction(MeetRingAcceptAction(ChatType.Group, "g1", "meet1", true, null)) }

        val chat = server.screenTheMainScreenOpens("c1", shadowOf(ring).nextStartedActivity)
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("g1", chat.getStringExtra("chatId"))
        val join = chat.getParcelableExtra("chatAction", ChatAction2::class.java) as ChatAction2.AcceptMeetRing
        assertEquals("meet1", join.meetId)
        assertEquals(true, join.micEnabled)
    }

    @Test
    fun aMessageDeletedAfterItsPushNoLongerShowsInTheNotification() {
        receive("uc5", messageId = "m1")
        receive("uc5", messageId = "m2")
        val delete = mapOf(
            "pushType" to "deleteMessage", "channelId" to "c1", "chatType" to "userChat", "chatId" to "uc5",
            "messageId" to "m1", "alert" to "0", "unread" to "0", "createdAt" to "2",
        )
        deliver(delete)

        val shown = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications.getNotification("MessagePushKey:c1:UserChat:uc5:null", 1))!!
        val texts = shown.messages.map { it.text.toString() }
        assertNotEquals("Hello", texts.first())
        assertEquals(listOf("Hello"), texts.drop(1))
    }

    @Test
    fun aReplyFromTheNotificationSendsTheTextAndDismissesIt() {
        val reply = receive("uc2").actions.single()
        val intent = shadowOf(reply.actionIntent).savedIntent
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("key_text_reply").build()), intent, bundleOf("key_text_reply" to "Thanks"))

        NotificationBroadcastReceiver().onReceive(DeskApp.application, intent)

        val sent = server.takeRequest("POST desk-api/desk/channels/c1/user-chats/uc2/message")
        assertTrue(sent.body.readUtf8().contains("Thanks"))
        assertNull(notifications.getNotification("MessagePushKey:c1:UserChat:uc2:null", 1))
    }
}
