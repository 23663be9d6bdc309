/*
 * Checks that a chat tag created over the channel socket reaches the user chat list's event
 * stream. The test signs in and opens UserChatListViewModel in a host activity for channel c1,
 * then waits until its three lists are idle. It reads the private hotExposedChatChannel flow by
 * reflection and collects it while the server emits a create event for a chat tag. The collected
 * events must include a ChatTagBus carrying the tag's key.
 */
package app.userchat

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.startup.InitializationProvider
import app.userchat.list.UserChatListViewModel
import com.dordavel.channel.desk.android.model.event.ChatTagBus
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.ViewModelHost
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.awaitMain
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class UserChatListSocketTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /**
     * Kept so close can pause, stop and destroy the host after the test. It stays null if the test
     * failed before building it.
     */
    private var screen: ActivityController<ViewModelHost>? = null

    @After
    fun close() {
        // The safe calls skip teardown when no screen was built.
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun aChatTagTheSocketSendsReachesTheUserChatList() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        // Sets up the androidx startup provider under its authority, so the startup initializers
        // run before the screen opens.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        // The host opens with userChatListQuery set to All.
        val intent = Intent(DeskApp.application, ViewModelHost::class.java).putExtras(bundleOf("userChatListQuery" to "All"))
        screen = Robolectric.buildActivity(ViewModelHost::class.java, intent).setup()
        // openChannel starts the lists for c1. The await below waits until openedUserChats, the
        // tertiary list and the secondary list are all IdleState.
        val list = screen!!.get().viewModel<UserChatListViewModel>().apply { openChannel("c1") }
        // The lists start once the channel's socket is ready.
        list.openedUserChats.await(alongside = listOf(list.tertiaryChatsState, list.secondaryChatsState)) { it is IdleState }
        // The socket events the lists fold in (UserChatListSocketFlowSource, as the list's view model holds it).
        @Suppress("UNCHECKED_CAST")
        val events = UserChatListViewModel::class.java.getDeclaredField("hotExposedChatChannel")
            .apply { isAccessible = true }.get(list) as SharedFlow<Any>
        val received = CopyOnWriteArrayList<Any>()
        // The unconfined scope adds events to the list as soon as they are emitted. The list is
        // copy-on-write because the collector may add from another thread while the test reads it.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { events.collect { received += it } }
        try {
            // The server pushes the tag over the socket as a create event for entity type chatTag
            // with key vip-sock.
            desk.emit("create", """{"type":"chatTag","entity":{"id":"tag-sock-1","channelId":"c1","key":"vip-sock","name":"vip-sock"}}""")

            // Only a ChatTagBus counts among the received events, and awaitMain retries until one
            // is there.
            val bus = awaitMain { received.filterIsInstance<ChatTagBus>().firstOrNull() }
            assertEquals("vip-sock", bus.chatTag.key)
        } finally {
            // Cancels the collector even when the assertion fails, so it does not outlive the
            // test.
            job.cancel()
        }
    }
}
