/*
 * What a chat screen finds on the device when the main screen has opened the channel: my manager,
 * kept where the app keeps the channel's managers, the channel the main screen has opened, and the
 * channel's socket that it keeps open.
 */
package com.dordavel.channel.desk.android.testing

import app.datasource.local.LocalManagerDataSourceImpl
import app.di2.AppComponent
import app.userchat.list.UserChatListViewModel
import com.dordavel.channel.desk.android.model.loading.IdleState
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import repository.ChatStateRepository

fun storeMyManager(manager: Manager) {
    runBlocking { LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(manager) }
}

/**
 * The main screen opens the channel, as its user chat list does: the channel, my manager and the
 * bill setting are loaded and kept on the device.
 */
fun openChannel(channelId: String) {
    val list = DeskApp.viewModel<UserChatListViewModel>("userChatListQuery" to "All").apply { openChannel(channelId) }
    list.openedUserChats.await(alongside = listOf(list.tertiaryChatsState, list.secondaryChatsState)) { it is IdleState }
}

/**
 * The channel's socket, as the main screen in front keeps it open for my manager (its
 * ConnectChannelSocketUseCase marks the manager read, which connects it): an open chat loads its
 * page once the server has confirmed the join of the chat's room. A rule: the socket's connection
 * ends with the test, as the main screen's does when it closes.
 */
class ChannelSocket(private val server: DeskServer) : ExternalResource() {
    private val connection = Job()

    /** Connects the socket of [channelId] for [managerId], signed in; the server confirms the join of [room] ("/groups/g1"). */
    fun open(channelId: String, managerId: String, room: String) {
        server.rooms += room
        val repository = AppComponent::class.java.getDeclaredField("chatStateRepositoryProvider")
            .apply { isAccessible = true }.get(DeskApp.component) as Provider<*>
        CoroutineScope(Dispatchers.IO + connection).launch {
            (repository.get() as ChatStateRepository).markManagerRead(channelId, managerId)
        }
    }

    override fun after() = connection.cancel()
}
