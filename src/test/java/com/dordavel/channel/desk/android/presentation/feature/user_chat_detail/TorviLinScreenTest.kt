package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.di2.AppComponent
import app.main.MainLauncher
import app.snippet.SnippetManager
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.answerTheUserChatDetail
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.openTheMainScreen
import com.dordavel.channel.desk.android.testing.startTheUserChatDetail
import javax.inject.Provider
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
        // The main screen keeps them once its answer is read (on the main thread): the app's one
        // snippet manager gives them from then on.
        val provider = AppComponent::class.java.getDeclaredField("snippetManagerProvider").apply { isAccessible = true }
        val snippets = (provider.get(DeskApp.component) as Provider<*>).get() as SnippetManager
        awaitMain { runCatching { runBlocking { snippets.getSnippetHookInfos("c41") } }.getOrNull()?.takeIf { it.isNotEmpty() } }

        // A user chat of the channel, its user, and my manager with its role (an id of its own: other
        // tests keep managers named mg1).
        server.answerTheUserChatDetail("c41", "mg41", "a1", "uc41", "u41", "r41")

        // The chat's detail shows the snippet among its panels.
        screens.open(host, "Order lookup") { it.startTheUserChatDetail("c41", "mg41", "uc41", "u41") }
    }

    // The main screen the test opened stops loading.
    @After
    fun close() {
        main?.viewModelStore?.clear()
    }
}
