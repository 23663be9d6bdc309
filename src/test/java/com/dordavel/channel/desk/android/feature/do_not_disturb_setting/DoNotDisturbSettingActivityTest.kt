/*
 * Opens the do-not-disturb settings for manager m1 in channel c1 after saving that manager in the
 * local database. One test clicks the second duration option and checks the PUT that sends
 * halfHour. The other checks that the remove row stays hidden while do-not-disturb is off.
 * optionItems walks the view tree to collect the option rows both tests wait for.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.datasource.local.LocalManagerDataSourceImpl
import app.donotdisturb.DoNotDisturbIntentFactory
import com.dordavel.channel.desk.android.custom.view.option_item.DescriptionOptionItemView
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoNotDisturbSettingActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /**
     * The saved manager's accountId matches the signed-in account acc-1, and this runs before the
     * screen is built.
     */
    private fun open(): DoNotDisturbSettingActivity {
        DeskApp.signIn("acc-1")
        runBlocking {
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application))
                .saveManager(Manager(id = "m1", channelId = "c1", defaultName = "Kim", accountId = "acc-1"))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = DoNotDisturbIntentFactory.createIntent(host, "c1", "m1")
        return Robolectric.buildActivity(DoNotDisturbSettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun choosingHowLongTurnsDoNotDisturbOnForTheChannel() {
        val screen = open()

        // The options in enum order without Custom: None, HalfHour, ...
        val options = awaitMain { optionItems(screen.binding.secondSectionGroup).takeIf { it.size > 1 } }
        // Index 1 is HalfHour, after None at index 0.
        options[1].performClick()

        val request = desk.takeRequest("desk-api/desk/channels/c1/do-not-disturb")
        assertEquals("PUT", request.method)
        // The duration travels as a query parameter, not in the body, and the request URL is
        // asserted non-null.
        assertEquals("halfHour", request.requestUrl!!.queryParameter("doNotDisturb"))
    }

    @Test
    fun theRemoveRowIsHiddenWhileDoNotDisturbIsOff() {
        val screen = open()

        awaitMain { optionItems(screen.binding.secondSectionGroup).takeIf { it.size > 1 } }
        // isShown is false when the view or any ancestor is not visible.
        assertFalse(screen.binding.firstActionItem.isShown)
    }

    /**
     * The walk is depth-first in child order: an option row is returned whole without descending
     * into it, and a ViewGroup of two rows and a label gives those two rows.
     */
    private fun optionItems(view: View): List<DescriptionOptionItemView> = when (view) {
        is DescriptionOptionItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { optionItems(view.getChildAt(it)) }
        else -> emptyList()
    }
}
