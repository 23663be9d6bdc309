/*
 * Covers the channel settings screen and the channel deletion dialog. The first test stores a
 * channel in the local database and launches the settings through ChannelSettingsLauncher from a
 * plain host. It then polls the view tree for the channel's name, running the main looper between
 * waits. The second test opens DeleteChannelActivity through DeleteChannelDialog and checks the
 * delete button, the DELETE request and the result code.
 */
package com.dordavel.channel.desk.android.feature.channel_setting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.datasource.local.LocalChannelDataSourceImpl
import channelsettings.ChannelSettingsLauncher
import com.dordavel.channel.desk.android.feature.delete_channel.DeleteChannelActivity
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import deletechannel.DeleteChannelDialog
import io.channel.bezier.component.Checkbox
import io.channel.desk.android.database.database.ChannelDatabase
import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelSettingActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * Collects the text of every TextView under view, depth first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheStoredChannel() {
        // Saved before the screen starts, so channel c1 is in the local store when the screen
        // reads it.
        runBlocking {
            LocalChannelDataSourceImpl(ChannelDatabase.getDao(RuntimeEnvironment.getApplication()))
                .saveChannel(Channel(id = "c1", defaultName = "Shop", domain = "shop", nameDescI18nMap = emptyMap(), bizCertificatedCountries = listOf("KR")))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChannelSettingsLauncher(host).setChannelId("c1").setManagerId("m1").start()
        val intent = shadowOf(host).nextStartedActivity

        val screen = Robolectric.buildActivity(ChannelSettingActivity::class.java, intent).setup().get()
        // Polls for up to 10 000 ms, at most about 200 rounds of 50 ms each; every round runs the
        // queued main-looper work. The loop stops early once Shop is shown or the screen is
        // finishing.
        val deadline = System.currentTimeMillis() + 10_000
        while (texts(screen.window.decorView).none { it.contains("Shop") } && !screen.isFinishing &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Checked first, so a screen that finished fails here and not as missing text.
        assertFalse(screen.isFinishing)
        assertTrue(texts(screen.window.decorView).any { it.contains("Shop") })
    }

    @Test
    fun theChannelIsDeletedOnlyOnceTheAgreementIsTicked() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 200 is only the request code; the test reads the result code alone.
        DeleteChannelDialog(host).setChannelId("c2").setManagerId("m1").startForResult(200)
        val screen = Robolectric.buildActivity(DeleteChannelActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertFalse(screen.binding.button.isEnabled)
        screen.binding.checkbox.updateState(Checkbox.CheckboxState.On)
        assertTrue(screen.binding.button.isEnabled)
        screen.binding.button.performClick()

        server.takeRequest("DELETE desk-api/desk/channels/c2")
        awaitMain { screen.takeIf { it.isFinishing } }
        // After the delete, the screen must finish with result code 59.
        assertEquals(59, shadowOf(screen).resultCode)
    }
}
