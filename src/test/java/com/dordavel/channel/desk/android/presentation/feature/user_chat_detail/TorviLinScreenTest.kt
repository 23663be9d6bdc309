package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import android.content.Intent
import app.datasource.local.RoleDataSourceImpl
import app.main.MainLauncher
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.RolesResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.openTheMainScreen
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.database.database.RoleDatabase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TorviLinScreenTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    private var main: MainActivity? = null

    @Test
    fun theUserChatDetailShowsTheSnippetsTheMainScreenLoadedForTheChannel() {
        // The main screen of channel c41 loads the channel's snippet hooks: an order lookup.
        val channel = "desk-api/desk/channels/c41"
        server.answer("$channel/snippet-hooks", """{"snippetHooks":[{"id":"sh41","url":"https://shop.test/orders","name":"Order lookup","token":"t41"}]}""")
        val host = screens.host()
        MainLauncher.create(host).start("c41")
        main = server.openTheMainScreen("c41", shadowOf(host).nextStartedActivity)
        server.takeRequest("$channel/snippet-hooks")
        // The server can't be asked for them again.
        server.answer("$channel/snippet-hooks", "{}", 500)

        // A user chat of the channel, its user, and my manager with its role (an id of its own: other
        // tests keep managers named mg1).
        server.answer("$channel/user-chats/uc41", """{"userChat":{"id":"uc41","channelId":"c41","userId":"u41","state":"opened","managerIds":["mg41"]}}""")
        server.answer("$channel/users/u41", """{"user":{"id":"u41","channelId":"c41","name":"Mina"}}""")
        server.answer("$channel/user-chat-schemas", """{"primitives":[],"profiles":[],"watches":[]}""")
        val role = Role("r41", "c41", "Agent", null, RoleType.Basic, emptySet())
        val me = Manager("mg41", "c41", "Kim", accountId = "a1", roleId = "r41")
        server.answer(channel, ChannelResponse(Channel("c41", defaultName = "Shop"), me, null))
        server.answer("$channel/roles", RolesResponse(listOf(RoleBundle(role, emptyList()))))
        runBlocking { RoleDataSourceImpl(RoleDatabase.getDao(DeskApp.application)).saveRoles("c41", listOf(role)) }
        storeMyManager(me)

        // The chat's detail shows the snippet among its panels.
        screens.open(host, "Order lookup") {
            it.startActivity(
                Intent(it, TorviLinActivity::class.java)
                    .putExtra("channelId", "c41").putExtra("managerId", "mg41")
                    .putExtra("chatType", ChatType.UserChat).putExtra("chatId", "uc41").putExtra("userId", "u41"),
            )
        }
    }

    // The main screen the test opened stops loading.
    @After
    fun close() {
        main?.viewModelStore?.clear()
    }
}
