/*
 * Checks that the activities filter screen sets its two switches from a manager stored locally,
 * and that it sends a switch change to the server. The manager is written to the local database
 * inside runBlocking before the activity starts, so the screen's first read can find it. The
 * channelId and managerId extras point the screen at that manager.
 */
package com.dordavel.channel.desk.android.feature.activities_filter

import android.content.Intent
import app.datasource.local.LocalManagerDataSourceImpl
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivitiesFilterActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun showsTheManagersIndexingAndSendsTheSwitchTheUserTurns() {
        DeskApp.signIn("acc-1")
        // The reacted-message index is on and the team-mention index is off, so the first switch
        // should come up checked and the second unchecked.
        runBlocking {
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(
                Manager(id = "m1", channelId = "c1", defaultName = "Kim", enableReactedMessageIndex = true, enableTeamMentionedMessageIndex = false),
            )
        }
        val intent = Intent(DeskApp.application, ActivitiesFilterActivity::class.java)
            .putExtra("channelId", "c1").putExtra("managerId", "m1")
        val screen = Robolectric.buildActivity(ActivitiesFilterActivity::class.java, intent).setup().get()

        // Waits until the first switch shows the stored true before checking that the second one
        // is off.
        awaitMain { screen.binding.firstSwitch.isCheckedValue().takeIf { it } }
        assertFalse(screen.binding.secondSwitch.isCheckedValue())

        screen.binding.secondSwitch.setChecked(true)
        // Turning the second switch on should send a request to the my-manager-with-body path; its
        // body is read as UTF-8 text.
        val body = desk.takeRequest("desk-api/desk/channels/c1/my-manager-with-body").body.readUtf8()
        // Whitespace is removed before matching, so the JSON's formatting does not matter; the
        // value is expected as the quoted string "true".
        assertTrue(body, body.filterNot { it.isWhitespace() }.contains("\"enableTeamMentionedMessageIndex\":\"true\""))
    }
}
