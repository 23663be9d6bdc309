/*
 * Checks that the operation hour settings screen shows a stored channel operation with its time
 * zone and its switch on. The operation is saved locally first, and the time zone and holiday
 * country endpoints are answered before launch. The launcher from AllaRexSettingsIntentFactory,
 * created for c1 as m1, starts the screen for operation op1.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings

import allarex.AllaRexSettingsIntentFactory
import android.app.Activity
import app.datasource.local.LocalChannelOperationDataSourceImpl
import com.dordavel.channel.desk.android.model.api.TimeZone
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ChannelOperationDatabase
import io.channel.desk.android.domain.model.ChannelOperation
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
class AllaRexSettingsActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun showsTheStoredOperationWithItsTimeZone() {
        runBlocking {
            // Stores op1 for c1 with zone Asia/Seoul and offset +09:00, which are the two values
            // the label is built from.
            LocalChannelOperationDataSourceImpl(ChannelOperationDatabase.getDao(RuntimeEnvironment.getApplication())).saveChannelOperation(
                ChannelOperation(
                    id = "op1", name = "Weekdays", channelId = "c1", inOperation = true, defaultOperation = false,
                    timeZone = "Asia/Seoul", utcOffset = "+09:00", customExpectedResponseDelay = false,
                    customBlockReplyingAfterClosed = false, blockReplyingAfterClosed = false, blockReplyingAfterClosedTime = null,
                ),
            )
        }
        // The time zone list has one entry, the zone the operation uses.
        desk.answer("desk-api/desk/time-zones", listOf(TimeZone("Asia/Seoul", "Seoul", 540)))
        // The holiday countries answer is empty so that the screen's request still gets a reply.
        desk.answer("desk-api/desk/national-holiday-countries", NationalHolidayCountriesResponse(emptyList()))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // op1 is passed to start so that the screen loads the operation saved above.
        AllaRexSettingsIntentFactory.createLauncher(host, "c1", "m1").start("op1")
        val screen = Robolectric.buildActivity(AllaRexSettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Waits for the label "Asia/Seoul (UTC +09:00)", which is the zone name followed by its
        // offset in brackets.
        awaitMain { screen.binding.textView.text.toString().takeIf { it == "Asia/Seoul (UTC +09:00)" } }
        assertTrue(screen.binding.switchView.isCheckedValue())
    }
}
