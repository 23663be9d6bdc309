/*
 * Tests the direct chat notification setting screen: it should show the manager's stored watch
 * type and send changes to the server. The test signs in, saves a manager whose direct chat watch
 * is Info into the local database, and starts the screen through WatchTypeBuilder from a host
 * activity. It waits until the section description matches Info's translated text and reads the
 * save request the screen sends. It then checks the selected index, waits for the presenter's
 * UpdateManager work to end, taps the None row and expects a second request carrying none.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat

import android.app.Activity
import app.datasource.local.LocalManagerDataSourceImpl
import app.presenter.ScopedDisposablePresenter
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.watchTypeDescriptionTranslationKey
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import watchtype.WatchTypeBuilder

@RunWith(RobolectricTestRunner::class)
class DirectChatNotificationActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun showsHowTheManagerIsNotifiedOfDirectChatsAndSavesATappedChoice() {
        DeskApp.signIn("acc-1")
        // The signed-in manager, under the account id that sign-in stored.
        runBlocking {
            // runBlocking waits for the suspend save, so the manager row exists before the screen
            // starts.
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(
                Manager(id = "m1", channelId = "c1", defaultName = "Kim", accountId = "acc-1", removed = false, defaultDirectChatWatch = WatchType.Info)
            )
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() is only recorded on the host; the screen is built from the host's next started
        // activity.
        WatchTypeBuilder(host, DirectChatNotificationActivity::class.java).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(DirectChatNotificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val info = WatchType.Info.watchTypeDescriptionTranslationKey.resolveString(screen)
        // description is nullable; takeIf returns null until it equals Info's text, so awaitMain
        // keeps polling.
        awaitMain { screen.binding.sectionGroup.description?.toString()?.takeIf { it == info } }
        // The shown type is kept as the manager's direct chat setting.
        val saved = desk.takeRequest("desk-api/desk/channels/c1/my-manager-with-body").body.readUtf8().filterNot { it.isWhitespace() }
        // Whitespace was stripped from the body so the check does not depend on JSON formatting;
        // the body itself is the failure message.
        assertTrue(saved, saved.contains("\"defaultDirectChatWatch\":\"info\""))

        // The rows stand in the order All, Info, None; a tapped row is kept once the first save is done.
        val controller = screen.binding.optionController
        // Index 1 is Info in the All, Info, None order.
        assertEquals(1, controller.selectedIndex)
        // takeUnless returns the presenter only once UpdateManager is no longer bound, so the tap
        // comes after the first save.
        awaitMain { screen.presenter.takeUnless { (it as ScopedDisposablePresenter).isBound(Action.UpdateManager) } }
        // Child 2 is None.
        controller.binding.controller.getChildAt(2).performClick()
        // The same path is taken again, this time for the request the tap sends.
        val tapped = desk.takeRequest("desk-api/desk/channels/c1/my-manager-with-body").body.readUtf8().filterNot { it.isWhitespace() }
        assertTrue(tapped, tapped.contains("\"defaultDirectChatWatch\":\"none\""))
    }
}
