package com.dordavel.channel.desk.android.feature.main2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.main.MainLauncher
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.model.Manager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dordavel.channel.desk.android.testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class MainUserSpaceTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    private lateinit var host: ComponentActivity
    private val opened = mutableListOf<MainActivity>()

    @Before
    fun signIn() {
        animationsOff()
        server.channel("c1", "mg1", "a1")
        DeskApp.signIn("a1")
        // What the user space loads for the channel: the managers (the signed-in one among them),
        // its chat tags, tutorial and scheduled message count.
        server.answer("desk-api/desk/channels/c1/managers", ManagersResponse(listOf(Manager("mg1", "c1", "Kim", accountId = "a1"))))
        server.answer("desk-api/desk/channels/c1/chat-tags", """{"chatTags":[]}""")
        server.answer("desk-api/desk/channels/c1/tutorial", """{"tutorial":{"completed":true},"uncompletedSteps":[]}""")
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        // The manifest's startup provider, which a device runs before the first screen: the app
        // counts as in the foreground, so the channel's socket connects and its data loads.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    // The main screens' view models stop, so they don't go on loading into the next tests.
    @After
    fun close() = opened.forEach { it.viewModelStore.clear() }

    private fun openMain(): MainActivity {
        MainLauncher.create(host).start("c1")
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { opened += it }
    }

    @Test
    fun theUserSpaceOpensForANewInstallAndStoresTheChosenTab() {
        // Nothing stored: a new install opens the user space, under its bottom tabs.
        val main = openMain()
        tap(main, "fourthBottomTab.tab.title")
        assertEquals(VisitedTabType.Me, DeskApp.component.getPreferenceStore().getLastVisitedTab())
    }

    /** Taps the node that shows [text] (or the nearest one above it that takes taps). */
    private fun tap(screen: ComponentActivity, text: String) {
        val node = runCatching { awaitMain(30) { semanticsNodes(screen.window.decorView).firstOrNull { text in texts(it) } } }
            .getOrElse { throw AssertionError("no $text in ${shownTexts(screen.window.decorView)}") }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
