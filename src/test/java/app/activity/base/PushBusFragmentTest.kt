/*
 * Checks that a screen handles pushes posted on the RxBus2 bus only while it is started. A
 * JoinGroupActivity is built from the intent that JoinGroupIntentFactory makes. The test then
 * moves it through start and resume, and afterwards through pause and stop. At each stage it posts
 * a channel push, drains the main looper and reads the banner's texts. The DeskServer rule is
 * shared by every test in the class.
 */
package app.activity.base

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.joingroup.JoinGroupIntentFactory
import app.util2.RxBus2
import com.dordavel.channel.desk.android.custom.view.navigation.CHEldaDex
import com.dordavel.channel.desk.android.feature.join_group.JoinGroupActivity
import com.dordavel.channel.desk.android.model.event.PushBus
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.viewsOf
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushBusFragmentTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /**
     * Builds a group-chat message push in channel c1 from manager m2. Only the message id and the
     * third Manager argument change between calls, and the banner checks below look for that
     * argument.
     */
    private fun push(id: String, from: String) = PushBus.ChannelPushBus(
        Message(
            id = id, channelId = "c1", chatType = ChatType.Group, chatId = "g1", chatKey = "group-g1",
            personType = "manager", personId = "m2", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Hi",
            createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = null, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
            thread = null,
        ),
        Manager("m2", "c1", from),
    )

    @Test
    fun theScreenIsStartedBetweenStartAndStopAndShowsAPushBannerOnlyThen() {
        DeskApp.signIn("acc-1")
        // This plain activity only supplies the context that the intent factory needs.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // create() alone leaves the screen created but not started, which is the first state the
        // test checks.
        val controller = Robolectric.buildActivity(JoinGroupActivity::class.java, JoinGroupIntentFactory.createIntent(host, "c1", "m1")).create()
        val screen = controller.get()
        // Runs again on each call. It finds the single CHEldaDex view in the window and collects
        // the text of every TextView inside it. single() fails if there is no such view or more
        // than one.
        val banner = { viewsOf(viewsOf(screen.window.decorView, CHEldaDex::class.java).single(), TextView::class.java).map { it.text.toString() } }
        assertFalse(screen.isStarted())

        controller.start().resume()
        assertTrue(screen.isStarted())
        RxBus2.post(push("p1", "Ann Push"))
        // The work posted to the main looper waits in its queue until the looper is idled here, so
        // skipping this would check the banner too early.
        shadowOf(Looper.getMainLooper()).idle()
        // The banner's texts are passed as the failure message, so a failed check shows what was
        // actually on screen.
        assertTrue(banner().toString(), "Ann Push" in banner())

        // After pause and stop the screen must report that it is not started, and a push posted
        // now must not reach the banner.
        controller.pause().stop()
        assertFalse(screen.isStarted())
        RxBus2.post(push("p2", "Bo Push"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(banner().toString(), "Bo Push" in banner())
    }
}
