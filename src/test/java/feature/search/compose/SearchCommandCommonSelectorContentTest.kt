/*
 * Renders SearchCommandCommonSelectorContent in a bare activity for a workflow command whose only
 * value carries a sticky header. It then waits until the header's
 * workflow.events.startChatByUserAtLounge text appears among the texts on screen. The activity
 * controller is held as a field so the After method can pause, stop and destroy the same activity
 * the test set up.
 */
package feature.search.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchCommandCommonSelectorContentTest {
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    @Test
    fun aLoungeChatStartGroupIsHeadedWithItsOwnEvent() {
        animationsOff()
        val activity = screen.setup().get()
        // The sticky header holds startChatByUserAtLounge; the expected text below is that value
        // with workflow.events. in front.
        val value = SearchCommandValue(null, "Welcome", "w1", stickyHeader = SearchCommandValue.StickyHeader("startChatByUserAtLounge"))
        activity.setContent {
            // The three empty lambdas are callbacks this test never triggers. The item has an
            // empty list and the single value above.
            SearchCommandCommonSelectorContent({}, {}, {}, SearchCommandSelectorItem.Common(SearchCommandKey.UserChat.Workflow, emptyList(), listOf(value)))
        }

        awaitMain { shownTexts(activity.window.decorView).takeIf { "workflow.events.startChatByUserAtLounge" in it } }
    }
}
