/*
 * Stores one group chat as a recent chat in the local database, opens the recent chats screen for
 * that channel through `RecentChatsIntents`, and turns the main looper until the list has laid out
 * its two rows: the day's header and the chat.
 */
package com.dordavel.channel.desk.android.feature.recent_chats

import android.app.Activity
import android.os.Looper
import app.database.DatabaseProvider
import app.datasource.local.RecentChatDataSourceImpl
import app.recentchats.intent.RecentChatsIntents
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.local.RecentChat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecentChatsActivityTest {

    @Test
    fun listsTheChannelsRecentChatsUnderTheirDay() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // The channel id is used by no other test in these files, so only this chat can reach
            // the list.
            RecentChatDataSourceImpl(DatabaseProvider().provideRecentChatDao(app)).saveRecentChat(
                RecentChat(
                    channelId = "cRecent", chatType = ChatType.Group, chatId = "g1", name = "General",
                    managerIds = emptyList(), icon = null, scope = null, updatedAt = 1_000,
                )
            )
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RecentChatsIntents.createLauncher(host, "cRecent", "m1").start()
        val screen = Robolectric.buildActivity(RecentChatsActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val list = screen.binding.recyclerView

        // The day's header, then the chat, laid out as rows.
        repeat(400) {
            if (list.childCount == 2) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(2, list.childCount)
    }
}
