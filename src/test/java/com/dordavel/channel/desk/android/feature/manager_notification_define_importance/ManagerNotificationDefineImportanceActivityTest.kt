/*
 * Checks that the importance screen opens with the row that matches the stored manager already
 * selected, and that tapping another row sends the change to the fake desk server. The manager is
 * saved to the local database first. A plain host activity then starts the screen through its
 * intent builder, and the intent it started is replayed into a real activity. The class rule
 * records the request the tap causes so that its body can be read.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance

import android.app.Activity
import app.datasource.local.LocalManagerDataSourceImpl
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerNotificationDefineImportanceActivityTest {

    /**
     * One DeskServer for every test in the class; takeRequest hands back the request made to the
     * given path.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun checksTheMessageKindsTheManagerCountsAsImportantAndSavesATappedOne() {
        runBlocking {
            // Seeds manager m1 with user messages important and all mentions not, so only the
            // second option should come up selected.
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(RuntimeEnvironment.getApplication())).saveManager(
                Manager(id = "m1", channelId = "c1", defaultName = "Kim", defaultAllMentionImportant = false, userMessageImportant = true),
            )
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerNotificationDefineImportanceIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        // nextStartedActivity is the intent the builder started from the host; building the screen
        // from it runs the screen with the same channel and manager extras.
        val screen = Robolectric.buildActivity(ManagerNotificationDefineImportanceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // takeIf gives null while nothing is selected, so awaitMain has no value until the stored
        // settings have reached the controller.
        val selected = awaitMain { screen.binding.controller.selectedIndices.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(1), selected.toList())

        // Tapping the all-mention row marks all mentions important.
        screen.binding.firstOption.performClick()
        // Whitespace is stripped so that the contains check holds however the JSON body is spaced.
        val saved = desk.takeRequest("desk-api/desk/channels/c1/my-manager-with-body").body.readUtf8().filterNot { it.isWhitespace() }
        // The body carries the flag as the quoted string "true", not as a JSON boolean.
        assertTrue(saved, saved.contains("\"defaultAllMentionImportant\":\"true\""))
    }
}
