/*
 * Opens the post log history screen the way the user's chat history does and checks that the logs
 * served by the stub server appear as rows, newest first. The screen's intent is built on a bare
 * host activity, then popped from the host's shadow and run by a second controller. Both
 * controllers go into `screens`, which the `@After` method tears down in reverse order.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PostLogAllHistoryActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun listsTheMessagesSentToTheUserNewestFirst() {
        // The logs are served oldest first (createdAt 1000, then 2000), so the reversed order in
        // the assertion shows that the screen sorts them rather than echoing the response.
        server.answer(
            "desk-api/desk/channels/c1/post-logs",
            """{"next":null,"campaigns":[],"oneTimeMsgs":[],"postLogs":[""" +
                """{"channelId":"c1","postKey":"p1","contactKey":"u1","type":"sms","body":"Welcome","createdAt":1000},""" +
                """{"channelId":"c1","postKey":"p2","contactKey":"u1","type":"sms","body":"Your order shipped","createdAt":2000}]}""",
        )
        // Started as the user's chat history starts it: the user's mobile number contacts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { screens += it }.get()
        PostLogAllHistoryIntentBuilder(host).setChannelId("c1").setManagerId("m1").userId("u1")
            .contactType(PostLogContactType.MobileNumber.type).start()
        // The builder's `start()` only records the intent on the host's shadow;
        // `nextStartedActivity` pops it so this controller can create the real screen from it.
        val screen = Robolectric.buildActivity(PostLogAllHistoryActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().also { screens += it }.get()
        val list = screen.binding.recyclerView
        server.takeRequest("desk-api/desk/channels/c1/post-logs")

        // Both messages show as rows, the newest first.
        val rows = awaitMain { (0 until list.childCount).takeIf { it.count() == 2 } }
        // Rows are read in child order, which is top to bottom, from each row's view holder body
        // text.
        val bodies = rows.map { (list.getChildViewHolder(list.getChildAt(it)) as PostLogViewHolder).binding.bodyText.text.toString() }
        assertEquals(listOf("Your order shipped", "Welcome"), bodies)
    }

    /**
     * JUnit makes a fresh instance for each test, so this list only holds the screens of the test
     * that is running.
     */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun close() {
        // Reversed, so each screen is destroyed before the host that started it.
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }
}
