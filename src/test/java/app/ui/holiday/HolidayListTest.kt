/*
 * Opens the AllaRexSettingsActivity for a channel operation stored straight in the local database
 * with three consecutive custom holidays. It then checks how the list shows them as one range and
 * what a tap on that range opens. openOperationWithARange seeds the database and the server
 * answers the screen needs, and starts the screen through the launcher from a host activity. The
 * screen is then built from the intent the host tried to start. Each test passes its own operation
 * id, which also prefixes the holiday ids.
 */
package app.ui.holiday

import allarex.AllaRexSettingsIntentFactory
import android.app.Activity
import app.datasource.local.LocalChannelOperationDataSourceImpl
import com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsActivity
import com.dordavel.channel.desk.android.model.api.TimeZone
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectActivity
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.database.database.ChannelOperationDatabase
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.HolidayInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The holiday list of the operation hours screen.
@RunWith(RobolectricTestRunner::class)
class HolidayListTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    // The operation op (this class's own id) with the custom holidays of 1 to 3 May 2099, open on its screen.
    private fun openOperationWithARange(op: String): AllaRexSettingsActivity {
        // Each holiday id is the operation id joined to its day, and each holiday points back at
        // the operation.
        val days = listOf("2099-05-01", "2099-05-02", "2099-05-03").map { ChannelHoliday.Custom("$op-$it", it, op) }
        // The save suspends, so runBlocking waits for it before the screen starts.
        runBlocking {
            LocalChannelOperationDataSourceImpl(ChannelOperationDatabase.getDao(RuntimeEnvironment.getApplication())).saveChannelOperation(
                ChannelOperation(
                    id = op, name = "Holidays", channelId = "c1", inOperation = true, defaultOperation = false,
                    timeZone = "Asia/Seoul", utcOffset = "+09:00", customExpectedResponseDelay = false,
                    customBlockReplyingAfterClosed = false, blockReplyingAfterClosed = false, blockReplyingAfterClosedTime = null,
                    holidayInfo = HolidayInfo(custom = days),
                ),
            )
        }
        // The screen also loads time zones and national holiday countries. They are answered with
        // one zone and no countries.
        desk.answer("desk-api/desk/time-zones", listOf(TimeZone("Asia/Seoul", "Seoul", 540)))
        desk.answer("desk-api/desk/national-holiday-countries", NationalHolidayCountriesResponse(emptyList()))
        // Robolectric does not run an activity that another one starts. The intent is taken from
        // the host's shadow and used to build the settings screen.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AllaRexSettingsIntentFactory.createLauncher(host, "c1", "m1").start(op)
        return Robolectric.buildActivity(AllaRexSettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun aTapOnARangeOfHolidaysOpensItsEditor() {
        val screen = openOperationWithARange("opRangeTap")

        // awaitMain waits until the list has laid out its first row, the range.
        val row = awaitMain { screen.binding.recyclerView.getChildAt(0) }
        row.performClick()

        // The tap must start RensaRaSelectActivity, as read from the intent the screen tried to
        // start.
        assertEquals(RensaRaSelectActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun theEditorOfARangeOfHolidaysStartsOnItsFirstDayAndEndsOnItsLast() {
        val screen = openOperationWithARange("opRangeEdit")

        awaitMain { screen.binding.recyclerView.getChildAt(0) }.performClick()
        // The editor is built from that intent in the same way.
        val editor = Robolectric.buildActivity(RensaRaSelectActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()

        // Only texts with the dotted year prefix are the editor's dates. awaitMain retries while
        // none is shown, and the editor must show the first and the last day but not the middle
        // one.
        val dates = awaitMain { shownTexts(editor.window.decorView).filter { it.startsWith("2099.") }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("2099.05.01", "2099.05.03"), dates)
    }

    @Test
    fun aRangeOfHolidaysIsShownFromItsFirstDayToItsLast() {
        val screen = openOperationWithARange("opRangeText")

        // The list shows the range as one text joining its first and last day with "~". The first
        // such text is the one compared.
        val range = awaitMain { shownTexts(screen.window.decorView).firstOrNull { "~" in it } }
        assertEquals("2099-05-01 ~ 2099-05-03", range)
    }
}
