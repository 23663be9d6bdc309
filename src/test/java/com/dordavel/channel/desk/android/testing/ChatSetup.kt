/*
 * What a chat screen finds on the device when the main screen has opened the channel: my manager,
 * kept where the app keeps the channel's managers. And the server's side of a chat: waiting for a
 * request the app makes while its main looper runs.
 */
package com.dordavel.channel.desk.android.testing

import android.os.Looper
import app.datasource.local.LocalManagerDataSourceImpl
import app.userchat.list.UserChatListViewModel
import com.dordavel.channel.desk.android.model.loading.IdleState
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

fun storeMyManager(manager: Manager) {
    runBlocking { LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(manager) }
}

/** The next request for [path] that [where] accepts, running the main looper until it comes. */
fun DeskServer.awaitRequest(path: String, where: (RecordedRequest) -> Boolean = { true }): RecordedRequest {
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        try {
            return takeRequest(path, 1, where)
        } catch (missing: AssertionError) {
            if (System.currentTimeMillis() > end) throw missing
        }
    }
}

/**
 * The main screen opens the channel, as its user chat list does: the channel, my manager and the
 * bill setting are loaded and kept on the device.
 */
fun openChannel(channelId: String) {
    val list = DeskApp.viewModel<UserChatListViewModel>("userChatListQuery" to "All").apply { openChannel(channelId) }
    list.openedUserChats.await(alongside = listOf(list.tertiaryChatsState, list.secondaryChatsState)) { it is IdleState }
}
