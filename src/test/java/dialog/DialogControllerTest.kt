/*
 * Checks how DialogController arbitrates by DialogPriority. A shown Server dialog is kept against
 * a Default request but replaced by a Forbidden one, and dismiss() clears both the priority and
 * the content.
 */
package dialog

import com.dordavel.channel.desk.android.enumerate.DialogPriority
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogControllerTest {

    @Test
    fun aHigherPriorityReplacesTheShownDialogAndALowerOneIsDropped() {
        val controller = DialogController()
        val dismissed = mutableListOf<Boolean>()

        controller.showWithDismiss(DialogPriority.Server, { dismissed += it }) { }
        // The Default request is ignored while the Server dialog is shown, so the priority stays
        // Server.
        controller.showWithContent(DialogPriority.Default) { }
        assertEquals(DialogPriority.Server, controller.priority)

        controller.showWithContent(DialogPriority.Forbidden) { }
        // Replacing the Server dialog runs its dismiss callback exactly once, with false.
        assertEquals(listOf(false), dismissed)
        assertEquals(DialogPriority.Forbidden, controller.priority)

        controller.dismiss()
        assertNull(controller.priority)
        assertNull(controller.content)
    }
}
