/*
 * Renders DalreLinContainer with three audio tiles in a 360 by 640 dp box inside a Robolectric
 * activity. It checks that the tiles stack in a single column. Each tile's content is a text of
 * its own id, so the tile helper finds a tile by scanning the window's semantics nodes and reads
 * its bounds in window coordinates. close tears the activity down after each test.
 */
package app.layout.measure

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.selratro.MeetItem
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import io.channel.desk.android.domain.enumerate.MeetMode
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DalreLinContainerTest {
    /**
     * Only built here; setup runs inside the test, after animationsOff.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        // Takes the activity through pause, stop and destroy so nothing from the composition keeps
        // running into later tests.
        screen.pause().stop().destroy()
    }

    @Test
    fun threeTilesOnAPhoneHeldUprightStandOneAboveAnother() {
        animationsOff()
        val activity = screen.setup().get()
        // MeetItem needs only an id here; each anonymous object carries one tile name.
        val tiles = listOf("t1", "t2", "t3").map { tile -> object : MeetItem { override val id = tile } }
        activity.setContent {
            DalreLinContainer(
                items = tiles,
                meetMode = MeetMode.Audio,
                isSummarizing = false,
                spacing = 8.dp,
                instantMeetMessages = persistentListOf(),
                onMessageFadedOut = {},
                modifier = Modifier.size(360.dp, 640.dp),
                content = { BasicText(it.item.id) },
                summarizedContent = {},
            )
        }
        // awaitMain yields the first node whose text list holds the id. Its window bounds make
        // tiles directly comparable with each other.
        fun tile(id: String) = awaitMain {
            semanticsNodes(activity.window.decorView)
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == id } }
        }.boundsInWindow

        // A portrait phone's grid for three tiles is three rows of one column.
        val (first, second, third) = listOf(tile("t1"), tile("t2"), tile("t3"))
        // A shared left edge for all three tiles means one column. Strictly growing tops mean
        // three rows in id order. The message prints all three bounds if the order check fails.
        assertEquals(first.left, second.left)
        assertEquals(first.left, third.left)
        assertTrue("$first $second $third", first.top < second.top && second.top < third.top)
    }
}
