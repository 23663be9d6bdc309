package com.dordavel.channel.desk.android.feature.main2

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.main.MainLauncher
import com.dordavel.channel.desk.android.feature.account_settings.AccountSettingsActivity
import com.dordavel.channel.desk.android.feature.multi_channel_setting.MultiChannelSettingActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dordavel.channel.desk.android.testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class MainTopControlTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun tappingTheUserSpaceAtTheTopSwitchesToItAndStoresIt() {
        val main = openMain()

        tap(main, "user")

        // The user space's bottom tabs.
        awaitMain { shownTexts(main.window.decorView).takeIf { "firstBottomTab.tab.title" in it } }
        assertEquals("user", DeskApp.component.getPreferenceStore().getChannelSortOrder())
        main.viewModelStore.clear()
    }

    @Test
    fun theDrawerListsTheChannelsAndChoosingOneSwitchesToIt() {
        // The menu button left of the top control opens the drawer, which asks for the channels.
        val main = openDrawerWithTwoChannels()
        server.takeRequest("GET desk-api/desk/channels")
        scrollToTheOtherChannels(main)
        tap(main, "Mall")

        // The main screen opens the chosen channel: it loads that channel's data.
        server.takeRequest("desk-api/desk/channels/c2/teams")
        main.viewModelStore.clear()
    }

    @Test
    fun theChannelChosenInTheDrawerShowsItsScheduledMessageCount() {
        // The manager has 3 user chat messages scheduled in c1, and 7 in c2.
        server.answer("desk-api/desk/channels/c1/scheduled-message-count?section=user-chat", """{"count":3}""")
        server.answer("desk-api/desk/channels/c2/scheduled-message-count?section=user-chat", """{"count":7}""")
        val main = openDrawerWithTwoChannels() as MainActivity
        main.mainViewModel.scheduledMessageCount.await { it == 3 }
        scrollToTheOtherChannels(main)
        tap(main, "Mall")

        main.mainViewModel.scheduledMessageCount.await { it == 7 }
        main.viewModelStore.clear()
    }

    @Test
    fun aFailedScheduledMessageCountStillLetsTheNextChosenChannelShowItsCount() {
        // c1's user chat count fails; c2 has 7 messages scheduled.
        server.answer("desk-api/desk/channels/c1/scheduled-message-count?section=user-chat", "{}", 500)
        server.answer("desk-api/desk/channels/c2/scheduled-message-count?section=user-chat", """{"count":7}""")
        val main = openDrawerWithTwoChannels() as MainActivity
        scrollToTheOtherChannels(main)
        tap(main, "Mall")

        main.mainViewModel.scheduledMessageCount.await { it == 7 }
        main.viewModelStore.clear()
    }

    @Test
    fun theDrawersChannelListRowOpensTheChannelListAndItsChosenChannelOpens() {
        val main = openDrawerWithTwoChannels()
        scrollToTheOtherChannels(main)
        tap(main, "sideDrawer.channelList")

        // The channel list, whose chosen channel comes back to the drawer: the main screen opens it.
        val started = awaitMain { shadowOf(main).nextStartedActivityForResult }
        assertEquals(MultiChannelSettingActivity::class.java.name, started.intent.component?.className)
        server.channel("c3", "mg3", "a1")
        shadowOf(main).receiveResult(started.intent, 97, Intent().putExtra("channelId", "c3"))
        server.takeRequest("desk-api/desk/channels/c3/teams")
        main.viewModelStore.clear()
    }

    @Test
    fun theDrawersSettingsRowOpensAccountSettingsAndTheChannelChosenThereOpens() {
        val main = openDrawerWithTwoChannels()
        tap(main, "sideDrawer.setting")

        // The account settings, whose chosen channel comes back to the drawer: the main screen opens it.
        val started = awaitMain { shadowOf(main).nextStartedActivityForResult }
        assertEquals(AccountSettingsActivity::class.java.name, started.intent.component?.className)
        server.channel("c4", "mg4", "a1")
        shadowOf(main).receiveResult(started.intent, 97, Intent().putExtra("channelId", "c4"))
        server.takeRequest("desk-api/desk/channels/c4/teams")
        main.viewModelStore.clear()
    }

    // The main screen of channel c1 with the drawer open, whose channels are c1 and c2.
    private fun openDrawerWithTwoChannels(): ComponentActivity {
        server.channel("c2", "mg2", "a1")
        server.answer("GET desk-api/desk/channels", ChannelListResponse(
            listOf(Channel("c1", defaultName = "Shop"), Channel("c2", defaultName = "Mall")),
            listOf(Manager("mg1", "c1", "Kim", accountId = "a1"), Manager("mg2", "c2", "Kim", accountId = "a1")),
            null,
        ))
        server.answer("desk-api/desk/channels/c2/scheduled-message-count", """{"count":0}""")
        val main = openMain()
        val all = semanticsNodes(main.window.decorView)
        val team = all.first { "team" in texts(it) }.boundsInRoot
        click(all.first { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.right <= team.left && team.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom })
        awaitMain { semanticsNodes(main.window.decorView).firstOrNull { "Shop" in texts(it) } }
        return main
    }

    // The other channels' rows come below the current channel's: the drawer's list scrolls to them.
    private fun scrollToTheOtherChannels(main: ComponentActivity) {
        val list = awaitMain { semanticsNodes(main.window.decorView).firstOrNull { it.config.contains(SemanticsActions.ScrollToIndex) && it.children.any { c -> "Shop" in texts(c) || c.children.any { "Shop" in texts(it) } } } }
        list.config[SemanticsActions.ScrollToIndex].action!!(8)
    }

    private fun openMain(): ComponentActivity {
        animationsOff()
        server.channel("c1", "mg1", "a1")
        DeskApp.signIn("a1")
        // What the user space loads for the channel.
        server.answer("desk-api/desk/channels/c1/chat-tags", """{"chatTags":[]}""")
        server.answer("desk-api/desk/channels/c1/tutorial", """{"tutorial":{"completed":true},"uncompletedSteps":[]}""")
        // The manifest's startup provider: the app counts as in the foreground, so the channel's socket connects.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        DeskApp.component.getPreferenceStore().setDeviceToken("team")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(host).start("c1")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        awaitMain { shownTexts(main.window.decorView).takeIf { "Contact" in it } }
        return main
    }

    /** Taps the node that holds [text] (or the nearest one above it that takes taps). */
    private fun tap(screen: ComponentActivity, text: String) {
        val node = awaitMain { semanticsNodes(screen.window.decorView).firstOrNull { text in texts(it) } }
        click(generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) })
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
