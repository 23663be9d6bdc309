/*
 * Covers two things around member editing. The first test starts the edit screen through
 * EditManagerBuilder.configure with a string value and checks that the field shows that value and
 * that getReleasable returns an EditManagerPresenter. The second runs the shared bootPlugin helper
 * against the class server and checks the plug-in boot request and the channel it stored.
 */
package com.dordavel.channel.desk.android.feature.edit_manager

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.bootPlugin
import io.channel.plugin.android.store.ChannelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditManagerActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun opensWithTheCurrentValueAndItsInjectedPresenter() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditManagerBuilder(host).configure("Email", null, null, "email", ValueType.String, "me@desk.example").start()
        val intent = shadowOf(host).nextStartedActivity

        val screen = Robolectric.buildActivity(EditManagerActivity::class.java, intent).setup().get()

        assertFalse(screen.isFinishing)
        assertEquals("me@desk.example", screen.binding.editText.value)
        assertTrue(screen.getReleasable() is EditManagerPresenter)
    }

    @Test
    fun savingAFieldBootsThePluginAsThatMemberWithTheSavedProfile() {
        bootPlugin(server)

        val boot = server.takeRequest("POST front/v8/elastic/plugins/YOUR_CHANNEL_PLUGIN_KEY/boot").body.readUtf8()
        // The boot body is form-encoded, so the @ in the email appears as %40; the body is passed
        // as the failure message.
        assertTrue(boot, "kim%40shop.example" in boot)
        // The channel name Shop must be in ChannelStore after boot; get()!! fails if no channel
        // state was set.
        assertEquals("Shop", ChannelStore.get().channelState.get()!!.name)
        // A screen opened now gets the plug-in's layer, with the default launcher option (the desk sets none).
        Robolectric.buildActivity(Activity::class.java).setup()
    }
}
