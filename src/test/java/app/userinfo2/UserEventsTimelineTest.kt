/*
 * Opens a user's activity screen against DeskServer, with events at fixed times, and checks which
 * event dates the timeline shows. Each expected date is formatted with TimeUtils2 from the same
 * instant sent as createdAt, then looked up among the texts the screen's views show. awaitMain
 * retries its block until it returns non-null, so each test first waits for a marker text and only
 * then asserts on that snapshot.
 */
package app.userinfo2

import app.user.launch.UserActivityLauncher
import app.util2.DateFormatType
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserEventsTimelineTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    /**
     * Epoch millis for 12:00 on the given day of March 2024 in the system zone; for example,
     * noon(9) is both sent as an event's createdAt and formatted to get the expected date text.
     */
    private fun noon(day: Int) = LocalDate.of(2024, 3, day).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun theUserInfoTimelineShowsTheNewestDatesAfterItsPreview() {
        server.channel("c78", "mg1", "a1")
        DeskApp.signIn("a1")
        server.answer("desk-api/desk/channels/c78/users/u78", """{"user":{"id":"u78","channelId":"c78","name":"Mina"}}""")
        // The newest event (the preview) on the 10th, then one event on each of the 9th down to the 6th.
        val events = listOf(10, 9, 8, 7, 6).joinToString(",") { """{"id":"e$it","name":"Visit","userId":"u78","createdAt":${noon(it)}}""" }
        server.answer("desk-api/desk/channels/c78/users/u78/events", """{"events":[$events]}""")
        val user = screens.open(screens.host(), "Mina") { UserActivityLauncher.launch(it, "c78", "mg1").start("u78") }

        // Three dates follow the preview: the 9th, 8th and 7th; the oldest, the 6th, is left out.
        val date = { day: Int -> TimeUtils2.formatDate(noon(day), dateFormatStrategy = DateFormatType.IsoOptionalYear) }
        // Waits until the 8th's date is shown, then checks the 9th and the 6th against that same
        // snapshot.
        val shown = awaitMain { shownTexts(user.window.decorView).takeIf { date(8) in it } }
        assertTrue("no ${date(9)} in $shown", date(9) in shown)
        assertFalse(date(6) in shown)
    }

    @Test
    fun anEventFromEarlierThisYearShowsItsDateRatherThanToday() {
        server.channel("c79", "mg1", "a1")
        DeskApp.signIn("a1")
        server.answer("desk-api/desk/channels/c79/users/u79", """{"user":{"id":"u79","channelId":"c79","name":"Jun"}}""")
        // An event this year, but not today: the 1st of January, or the 2nd when today is the 1st.
        val today = LocalDate.now()
        val day = LocalDate.of(today.year, 1, if (today.dayOfYear == 1) 2 else 1)
        // Noon of that day in the system zone, the instant both sent to the server and formatted
        // below.
        val createdAt = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        server.answer("desk-api/desk/channels/c79/users/u79/events", """{"events":[{"id":"e79","name":"Visit","userId":"u79","createdAt":$createdAt}]}""")
        val user = screens.open(screens.host(), "Jun") { UserActivityLauncher.launch(it, "c79", "mg1").start("u79") }

        val date = TimeUtils2.formatDate(createdAt, dateFormatStrategy = DateFormatType.IsoOptionalYear)
        // Waits for a text containing the event name Visit, meaning the event row is on screen,
        // before looking for its date.
        val shown = awaitMain { shownTexts(user.window.decorView).takeIf { it.any { text -> "Visit" in text } } }
        assertTrue("no $date in $shown", date in shown)
    }
}
