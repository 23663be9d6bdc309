/*
 * Opens a user chat detail whose side panel has one snippet, laid out as a timeline of two events
 * an hour apart on today's date. It then checks the drawn pixels: a line joins the dots below the
 * first row, and none appears above it. Native graphics mode makes the view draw real pixels into
 * the bitmap. Texts are located through the Compose semantics tree of the decor view, and their
 * window bounds locate both the dot column and the rows.
 */
package snippet.ui.component

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.answerTheUserChatDetail
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.startTheUserChatDetail
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SnippetTimelineTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    @Test
    fun aDaysTimelineJoinsItsEventsDotsAndDrawsNoLineAboveTheFirst() {
        server.channel("c7", "mg7", "a7")
        DeskApp.signIn("a7")
        val channel = "desk-api/desk/channels/c7"
        server.answerTheUserChatDetail("c7", "mg7", "a7", "uc7", "u7", "r7")
        // One snippet panel, whose layout is a timeline of two events on the same day.
        server.answer("$channel/snippet-hooks", """{"snippetHooks":[{"id":"s7","url":"u","name":"Orders","token":"t"}]}""")
        server.answer("$channel/torvi-lin-config", """{"panelItems":[{"type":"snippet","key":"s7","id":"s7"}]}""")
        // Noon today in the device's time zone, in epoch milliseconds. The events fall at 11:00
        // and 12:00, so both lie on the same day.
        val noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val events = """[{"ts":${noon - 3_600_000},"value":"Paid"},{"ts":$noon,"value":"Shipped"}]"""
        // With hour24 set, the later event's time is looked up below as 12:00.
        server.answer("$channel/users/u7/snippet-hooks/s7", """{"snippet":{"layout":[{"type":"timeline","hour24":true,"events":$events}]}}""")
        val host = screens.host()
        val screen = screens.open(host, "Paid") { it.startTheUserChatDetail("c7", "mg7", "uc7", "u7") }
        val decor = screen.window.decorView
        // Returns the first semantics node whose text list contains an exact match for the given
        // string.
        fun shows(text: String): SemanticsNode = semanticsNodes(decor).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The snippet panel comes after the assignees panel: scroll it into the window.
        semanticsNodes(decor).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 300f)
        // Waits until Shipped has a laid-out height and its bottom lies above the window's bottom
        // edge, then keeps its bounds as the first row.
        val first = awaitMain { shows("Shipped").boundsInWindow.takeIf { it.height > 0 && it.bottom < decor.height } }
        // Draws the whole decor view into a window-sized bitmap for the pixel reads below.
        val image = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        val dp = screen.resources.displayMetrics.density
        // The newest event's row comes first (Start); its dot's column ends 6dp before its time.
        val columnRight = (shows("12:00").boundsInWindow.left - 6 * dp).toInt()
        // The column is 12dp wide, so at density 2 it spans x=164 to x=188.
        val columnLeft = (columnRight - 12 * dp).toInt()
        // A line is present at y when any pixel across the column differs from the background
        // sampled 2px left of the column.
        fun lineAt(y: Float): Boolean = (columnLeft until columnRight).any { image.getPixel(it, y.toInt()) != image.getPixel(columnLeft - 2, y.toInt()) }

        // The rows are taller than their texts and adjoin: a row spans half the step between the
        // two texts' centres on either side of its own.
        val step = shows("Paid").boundsInWindow.center.y - first.center.y
        assertTrue("a line below the first dot", lineAt(first.center.y + step * 0.4f))
        assertFalse("a line above the first dot", lineAt(first.center.y - step * 0.4f))
    }
}
