/*
 * Checks the scroll holder returned by rememberVelviFenAutoScrollState. Its anchorIndex is 0 while
 * the list holds one typing message and becomes -1 once the list is emptied. The list lives in a
 * mutableStateOf, so replacing it recomposes the content and hands the new list to the remembered
 * state.
 */
package feature.velvifen.composable

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.velvifen.VelviFenMessage2
import com.dordavel.channel.desk.android.testing.awaitMain
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VelviFenAutoScrollStateTest {
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    @Test
    fun anEmptiedListResetsTheAnchor() {
        val messages = mutableStateOf(persistentListOf<VelviFenMessage2>(VelviFenMessage2.ReceivingMessage.Typing("t1")))
        // holder is reassigned on each composition, and the waits below read whatever value was
        // set last.
        var holder: ListScrollHolder? = null
        screen.setup().get().setContent {
            holder = rememberVelviFenAutoScrollState(0, messages.value, false)
        }
        awaitMain { holder?.takeIf { it.anchorIndex == 0 } }

        // Replacing the state value with an empty list triggers the recomposition that should
        // reset the anchor.
        messages.value = persistentListOf()
        awaitMain { holder?.takeIf { it.anchorIndex == -1 } }
    }
}
