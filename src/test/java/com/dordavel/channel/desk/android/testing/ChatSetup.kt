/*
 * What a chat screen finds on the device when the main screen has opened the channel: my manager,
 * kept where the app keeps the channel's managers, and the channel the main screen has opened.
 */
package com.dordavel.channel.desk.android.testing

import app.datasource.local.LocalManagerDataSourceImpl
import app.userchat.list.UserChatListViewModel
import com.dordavel.channel.desk.android.model.loading.IdleState
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking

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
