/*
 * Checks that UserChatCloseDialog calls the callback that matches each button. The dialog is set
 * as the content of a plain activity, both buttons are tapped by their labels, and each callback
 * adds an entry to a list in the order it runs.
 */
package app.chat.useraction

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.animationsOff
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserChatCloseDialogTest {
    /**
     * A new controller is built for each test instance. The test sets it up, and the After method
     * takes it down.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    @Test
    fun eachButtonRunsTheActionItIsLabelledWith() {
        animationsOff()
        val activity = screen.setup().get()
        val taken = mutableListOf<String>()
        activity.setContent {
            UserChatCloseDialog(onCloseClick = { taken += "close" }, onApplyChatTagClick = { taken += "tag" }, onDismiss = {})
        }

        act(activity, "chatDetail.dialogButtons.applyChatTag", SemanticsActions.OnClick)
        act(activity, "chatDetail.dialogButtons.close", SemanticsActions.OnClick)

        // Tag then close matches the order of the taps, so each button ran its own callback
        // exactly once.
        assertEquals(listOf("tag", "close"), taken)
    }
}
