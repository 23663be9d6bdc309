/*
 * Checks that the sound setting screen selects the alert sound stored on the manager, and that
 * tapping a different sound sends it to the server. The manager is saved with Woody before launch.
 * The controller's selectedIndex is compared with the enum ordinal, which ties the row order to
 * the ChatAlertSound declaration order.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting

import android.app.Activity
import app.datasource.local.LocalManagerDataSourceImpl
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerNotificationSoundSettingActivityTest {

    /**
     * Shared fake server that captures the save request made after the tap.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun selectsTheManagersStoredMessageAlertSoundAndSavesATappedOne() {
        runBlocking {
            // Stores Woody so the selection on load can be told apart from the Drop that is tapped
            // later.
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(RuntimeEnvironment.getApplication()))
                .saveManager(Manager(id = "m1", channelId = "c1", defaultName = "Kim", chatAlertSound = ChatAlertSound.Woody))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SoundSettingIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(ManagerNotificationSoundSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Waits until the row at Woody's ordinal is the selected one; with Woody declared at
        // ordinal n, selectedIndex must equal n.
        awaitMain { screen.binding.controller.takeIf { it.selectedIndex == ChatAlertSound.Woody.ordinal } }

        // A tapped sound is played and kept as the manager's message alert sound.
        screen.binding.controller.binding.controller.getChildAt(ChatAlertSound.Drop.ordinal).performClick()
        // Whitespace is removed so that the substring check does not depend on how the body is
        // formatted.
        val saved = desk.takeRequest("desk-api/desk/channels/c1/my-manager-with-body").body.readUtf8().filterNot { it.isWhitespace() }
        // The server expects the sound in lower case, as "drop" for ChatAlertSound.Drop.
        assertTrue(saved, saved.contains("\"chatAlertSound\":\"drop\""))
    }
}
