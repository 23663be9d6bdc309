package com.dordavel.channel.desk.android.feature.main2

import androidx.activity.ComponentActivity
import app.main.MainLauncher
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTeamSpaceTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun theMainScreenOpensInTheTeamSpaceLastChosen() {
        animationsOff()
        server.channel("c1", "mg1", "a1")
        DeskApp.signIn("a1")
        // The team space's count of scheduled team chat messages.
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        // The space the top control last switched to, as the main view model stores it.
        DeskApp.component.getPreferenceStore().setDeviceToken("team")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(host).start("c1")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The team space's bottom tabs.
        runCatching { awaitMain { shownTexts(main.window.decorView).takeIf { "Chat" in it && "Contact" in it } } }
            .getOrElse { throw AssertionError("no team tabs in ${shownTexts(main.window.decorView)}") }
        // The main screen's view models stop, so they don't go on loading into the next tests.
        main.viewModelStore.clear()
    }
}
