/*
 * A user chat's detail screen (TorviLinActivity): what the server answers for the chat, its user
 * and my manager, and the intent that starts it.
 */
package com.dordavel.channel.desk.android.testing

import android.app.Activity
import android.content.Intent
import app.datasource.local.RoleDataSourceImpl
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.RolesResponse
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.TorviLinActivity
import io.channel.desk.android.database.database.RoleDatabase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.runBlocking

/**
 * The server answers the opened user chat [chatId] of the user [userId] (Mina) in [channelId], and
 * my manager [managerId] (Kim, of [accountId]) with its role [roleId]; the role and the manager are
 * kept on the device, as the main screen keeps them when it opens the channel.
 */
fun DeskServer.answerTheUserChatDetail(channelId: String, managerId: String, accountId: String, chatId: String, userId: String, roleId: String) {
    val channel = "desk-api/desk/channels/$channelId"
    answer("$channel/user-chats/$chatId", """{"userChat":{"id":"$chatId","channelId":"$channelId","userId":"$userId","state":"opened","managerIds":["$managerId"]}}""")
    answer("$channel/users/$userId", """{"user":{"id":"$userId","channelId":"$channelId","name":"Mina"}}""")
    answer("$channel/user-chat-schemas", """{"primitives":[],"profiles":[],"watches":[]}""")
    val role = Role(roleId, channelId, "Agent", null, RoleType.Basic, emptySet())
    val me = Manager(managerId, channelId, "Kim", accountId = accountId, roleId = roleId)
    answer(channel, ChannelResponse(Channel(channelId, defaultName = "Shop"), me, null))
    answer("$channel/roles", RolesResponse(listOf(RoleBundle(role, emptyList()))))
    runBlocking { RoleDataSourceImpl(RoleDatabase.getDao(DeskApp.application)).saveRoles(channelId, listOf(role)) }
    storeMyManager(me)
}

/** Starts the detail of the user chat [chatId] of the user [userId], as its extras injector reads them. */
fun Activity.startTheUserChatDetail(channelId: String, managerId: String, chatId: String, userId: String) {
    startActivity(
        Intent(this, TorviLinActivity::class.java)
            .putExtra("channelId", channelId).putExtra("managerId", managerId)
            .putExtra("chatType", ChatType.UserChat).putExtra("chatId", chatId).putExtra("userId", userId),
    )
}
