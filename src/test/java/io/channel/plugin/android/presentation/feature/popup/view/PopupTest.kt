/*
 * Checks the plug-in's popups over a desk screen. A manager message arriving on the socket becomes
 * a bubble, and a marketing message with fullScreen exposure becomes a full-screen popup.
 * hidePopup and a boot with hide-popup set keep popups off screen, and a popup the server holds
 * for the user appears after boot. Each test boots the plug-in against the shared fake server,
 * opens a plain Activity, and pushes socket events with emitToPlugin. It then searches the
 * activity's decor view for BasePopupView subclasses.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.app.Activity
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.bootPlugin
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.tap
import com.dordavel.channel.desk.android.testing.viewsOf
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.Const
import com.dordavel.channel.plugin.android.open.config.BootConfig
import io.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.store.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /** A manager's message in the user's chat uc1; [more] adds fields. */
    private fun message(text: String, more: String = "") =
        """{"id":"m-$text","chatId":"uc1","personType":"manager","personId":"mg1","blocks":[{"type":"text","value":"$text"}],"createdAt":1700000000000$more}"""

    /** The message, new, as the plug-in's socket brings it. */
    private fun created(text: String, more: String = "") = """{"type":"message","entity":${message(text, more)}}"""

    /** A desk screen, open while the plug-in is booted as the desk boots it. */
    private fun deskScreen(): Activity {
        // The plug-in is booted before the activity is built. That activity's decor view is where
        // the tests look for popups.
        bootPlugin(server)
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Waits for a shown view of the given type under the decor view and returns the first one;
     * views that exist but are not shown are skipped.
     */
    private fun <T : BasePopupView<*>> shown(screen: Activity, type: Class<T>): T =
        awaitMain { viewsOf(screen.window.decorView, type).firstOrNull { it.isShown } }

    /**
     * All popup views, shown or not. An empty result means the popup was removed from the view
     * tree, not merely hidden.
     */
    private fun popups(screen: Activity) = viewsOf(screen.window.decorView, BasePopupView::class.java)

    @Test
    fun aManagersMessageShowsAsABubbleWhoseTapOpensItsChatAndClearsIt() {
        val screen = deskScreen()
        // The message id is m- followed by the text, so each text gives a distinct message.
        server.emitToPlugin("create", created("Your order has shipped"))

        val bubble = shown(screen, BubblePopupView::class.java)
        assertTrue("Your order has shipped" in shownTexts(bubble))

        // Tapping the bubble's root view starts an activity whose chat-id extra names uc1.
        tap(bubble.binding.chViewBubblePopup)
        assertEquals("uc1", shadowOf(screen).nextStartedActivity.getStringExtra(Const.EXTRA_CHAT_ID))
        // After the tap, PopupStore no longer holds the message.
        assertNull(PopupStore.get().popupMessage.get())
        assertTrue(popups(screen).isEmpty())
    }

    @Test
    fun aFullScreenMarketingMessageShowsFullScreenAndItsCloseButtonClearsItAndTellsTheServer() {
        val screen = deskScreen()
        // more is spliced in after createdAt, so it starts with a comma. exposureType fullScreen
        // selects FullScreenPopupView instead of a bubble.
        server.emitToPlugin("create", created("Spring sale", ""","marketing":{"id":"mk1","type":"campaign","exposureType":"fullScreen"}"""))

        val popup = shown(screen, FullScreenPopupView::class.java)
        assertTrue("Spring sale" in shownTexts(popup))
        tap(popup.binding.chButtonPopupClose)

        // Closing sends a PUT to the user's pop-up endpoint.
        assertEquals("PUT", server.takeRequest("PUT front/v8/users/me/pop-up").method)
        assertTrue(popups(screen).isEmpty())
    }

    @Test
    fun hidePopupAndABootWithHidePopupKeepThePopupHidden() {
        val screen = deskScreen()
        server.emitToPlugin("create", created("First"))
        shown(screen, BubblePopupView::class.java)

        // hidePopup removes the bubble that is already on screen.
        ChannelIO.hidePopup()
        assertTrue(popups(screen).isEmpty())

        // Re-boots with hide-popup set. The wait below holds the next message back until both the
        // setting and the boot have taken effect.
        ChannelIO.boot(BootConfig.create("YOUR_CHANNEL_PLUGIN_KEY").setHidePopup(true))
        awaitMain { SettingsStore.get().hidePopup.get().takeIf { it && ChannelIO.isBooted() } }
        server.emitToPlugin("create", created("Second"))
        // The second message still reaches PopupStore, yet no popup view is added for it.
        awaitMain { PopupStore.get().popupMessage.get() }
        assertTrue(popups(screen).isEmpty())
    }

    @Test
    fun aPopupWaitingForTheUserShowsOnceTheDeskBootsThePlugin() {
        // The pop-up endpoint answers with uc1 and its message, and the user record below names
        // uc1 as its popUpChatId.
        server.answer("GET front/v8/users/me/pop-up", """{"userChat":{"id":"uc1"},"message":${message("Welcome back")}}""")
        bootPlugin(server, user = """{"id":"pu1","memberId":"a1","name":"Kim","popUpChatId":"uc1"}""")
        // Unlike the other tests, this screen is built after boot, and the waiting popup still
        // appears on it.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertTrue("Welcome back" in shownTexts(shown(screen, BubblePopupView::class.java)))
    }
}
