/*
 * Renders RecipientField in a bare Robolectric activity and drives its text field through Compose
 * semantics actions, as a keyboard would. The field's text lives in a mutableStateOf that is
 * updated from each InputTextChanged event, so the composable recomposes with what was typed.
 * Every event is also recorded, so the test can check which actions came out and in what order.
 */
package app.recipient.settings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.recipient2.RecipientAction
import app.recipient2.RecipientEditFieldData
import app.recipient2.RecipientEditUiState
import app.recipient2.RecipientType
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipientFieldTest {
    /**
     * The controller is built for each test and torn down in close afterwards.
     */
    private val screen = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    @Test
    fun theFirstKeyAfterDoneStartsTheNextAddress() {
        animationsOff()
        val activity = screen.setup().get()
        val sent = mutableListOf<RecipientAction>()
        val input = mutableStateOf("")
        activity.setContent {
            RecipientField(
                state = RecipientEditUiState(RecipientEditFieldData(RecipientType.To, emptyList(), input.value), false, RecipientEditUiState.RecipientEditSearchState.Hidden),
                onEvent = { sent += it; if (it is RecipientAction.InputTextChanged) input.value = it.text },
                onChipTap = { _, _ -> },
            )
        }
        // Finds the editable node whose text, with zero-width spaces removed, equals shows.
        // awaitMain retries until such a node appears after recomposition.
        fun field(shows: String): SemanticsNode = awaitMain {
            semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.replace("\u200b", "") == shows }
        }

        // Each step looks the field up again by the text it should now show, so it acts on the
        // node of the latest composition.
        field("").config[SemanticsActions.SetText].action!!(AnnotatedString("a@b.co"))
        field("a@b.co").config[SemanticsActions.OnImeAction].action!!()
        field("").config[SemanticsActions.SetText].action!!(AnnotatedString("k"))

        // single fails if AddRecipient was sent more than once. The last event must be an
        // InputTextChanged holding only k.
        assertEquals(RecipientAction.AddRecipient(RecipientType.To, "a@b.co"), sent.single { it is RecipientAction.AddRecipient })
        assertEquals(RecipientAction.InputTextChanged(RecipientType.To, "k"), sent.last())
    }
}
