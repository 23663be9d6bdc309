/*
 * Builds a fixed set of sample list rows in which a number is paired with a coloured, translated
 * chat tag chip. Each piece is a nested object whose render() composes one widget. Each piece is
 * also exposed as a @Composable lambda value on the outer object, so pieces can be passed as slot
 * content. The CounterPair objects put one tag lambda in the row's end slot and one number lambda
 * in its main content. In the rows, every tag colour and every number text is used exactly once.
 */
package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Tag
import io.channel.bezier.component.TagChip

// Sample chat tag rows: each row pairs a coloured tag chip with a number text.
object DummyChatTagItemsComposables {

    /**
     * Each lambda only forwards to a nested object's render() when it is invoked during
     * composition, so it does not matter that these values are declared before the objects they
     * call.
     */
    val cobaltTag = @Composable {
        CobaltTag.render()
    }
    val textOneB = @Composable {
        TextOneB.render()
    }
    /**
     * The counterPair lambdas compose whole rows, while the other lambdas compose single pieces
     * that the rows take as slot content.
     */
    val counterPairA = @Composable {
        CounterPairA.render()
    }
    val greenTag = @Composable {
        GreenTag.render()
    }
    val textOneC = @Composable {
        TextOneC.render()
    }
    val counterPairB = @Composable {
        CounterPairB.render()
    }
    val yellowTagA = @Composable {
        YellowTagA.render()
    }
    val textTwo = @Composable {
        TextTwo.render()
    }
    /**
     * This is the only row whose number is "2": it pairs yellowTagA with textTwo, and every other
     * row shows "1".
     */
    val counterPairC = @Composable {
        CounterPairC.render()
    }
    val orangeTag = @Composable {
        OrangeTag.render()
    }
    val textOneD = @Composable {
        TextOneD.render()
    }
    val counterPairD = @Composable {
        CounterPairD.render()
    }
    /**
     * This lambda and yellowTagA share the Yellow colour and differ only in their translated
     * label.
     */
    val yellowTagB = @Composable {
        YellowTagB.render()
    }
    val textOneE = @Composable {
        TextOneE.render()
    }
    val counterPairE = @Composable {
        CounterPairE.render()
    }
    val redTag = @Composable {
        RedTag.render()
    }
    val textOneA = @Composable {
        TextOneA.render()
    }
    /**
     * The last row pairs redTag with textOneA, so the number-text suffixes do not line up with the
     * row suffixes.
     */
    val counterPairF = @Composable {
        CounterPairF.render()
    }

    /**
     * Shows "1" at 16 sp with 4 dp of end padding, so the text does not touch whatever is laid out
     * after it. The colour is read from BezierTheme on every composition, so it follows theme
     * changes.
     */
    object TextOneA {
        @Composable
        fun render() {
            Text(
                text = "1",
                modifier = Modifier.padding(end = 4.dp),
                color = BezierTheme.getColorsV3().text,
                fontSize = 16.sp,
            )
        }
    }

    /**
     * Identical to the "1" texts in padding, colour and size; only the digit differs.
     */
    object TextTwo {
        @Composable
        fun render() {
            Text(
                text = "2",
                modifier = Modifier.padding(end = 4.dp),
                color = BezierTheme.getColorsV3().text,
                fontSize = 16.sp,
            )
        }
    }

    object TextOneB {
        @Composable
        fun render() {
            Text(
                text = "1",
                modifier = Modifier.padding(end = 4.dp),
                color = BezierTheme.getColorsV3().text,
                fontSize = 16.sp,
            )
        }
    }

    object TextOneC {
        @Composable
        fun render() {
            Text(
                text = "1",
                modifier = Modifier.padding(end = 4.dp),
                color = BezierTheme.getColorsV3().text,
                fontSize = 16.sp,
            )
        }
    }

    object TextOneD {
        @Composable
        fun render() {
            Text(
                text = "1",
                modifier = Modifier.padding(end = 4.dp),
                color = BezierTheme.getColorsV3().text,
                fontSize = 16.sp,
            )
        }
    }

    object TextOneE {
        @Composable
        fun render() {
            Text(
                text = "1",
                modifier = Modifier.padding(end = 4.dp),
                color = BezierTheme.getColorsV3().text,
                fontSize = 16.sp,
            )
        }
    }

    /**
     * The label is looked up through translate() on each composition, so it follows the current
     * locale. The large tag style and the chat colour are fixed.
     */
    object CobaltTag {
        @Composable
        fun render() {
            TagChip(
                text = translate(Strings.userChat.sampleTags.cobaltTagName),
                style = Tag.TagStyle.L,
                color = Tag.ChatTagColor.Cobalt,
            )
        }
    }

    object GreenTag {
        @Composable
        fun render() {
            TagChip(
                text = translate(Strings.userChat.sampleTags.greenTagName),
                style = Tag.TagStyle.L,
                color = Tag.ChatTagColor.Green,
            )
        }
    }

    object OrangeTag {
        @Composable
        fun render() {
            TagChip(
                text = translate(Strings.userChat.sampleTags.orangeTagName),
                style = Tag.TagStyle.L,
                color = Tag.ChatTagColor.Orange,
            )
        }
    }

    object RedTag {
        @Composable
        fun render() {
            TagChip(
                text = translate(Strings.userChat.sampleTags.redTagName),
                style = Tag.TagStyle.L,
                color = Tag.ChatTagColor.Red,
            )
        }
    }

    /**
     * Uses the first of two yellow tag strings; YellowTagB uses the second.
     */
    object YellowTagA {
        @Composable
        fun render() {
            TagChip(
                text = translate(Strings.userChat.sampleTags.firstYellowTagName),
                style = Tag.TagStyle.L,
                color = Tag.ChatTagColor.Yellow,
            )
        }
    }

    object YellowTagB {
        @Composable
        fun render() {
            TagChip(
                text = translate(Strings.userChat.sampleTags.secondYellowTagName),
                style = Tag.TagStyle.L,
                color = Tag.ChatTagColor.Yellow,
            )
        }
    }

    /**
     * Builds one small-style list row with the cobalt tag in the end slot and "1" as the main
     * content. Both slots get lambda values, not direct calls, so the container decides when and
     * where each part is composed.
     */
    object CounterPairA {
        @Composable
        fun render() {
            ListItemContainer(
                buttonStyle = ButtonStyle.S,
                trailing = cobaltTag,
                center = textOneB,
            )
        }
    }

    /**
     * Same layout as CounterPairA, with the green tag and textOneC.
     */
    object CounterPairB {
        @Composable
        fun render() {
            ListItemContainer(
                buttonStyle = ButtonStyle.S,
                trailing = greenTag,
                center = textOneC,
            )
        }
    }

    object CounterPairC {
        @Composable
        fun render() {
            ListItemContainer(
                buttonStyle = ButtonStyle.S,
                trailing = yellowTagA,
                center = textTwo,
            )
        }
    }

    object CounterPairD {
        @Composable
        fun render() {
            ListItemContainer(
                buttonStyle = ButtonStyle.S,
                trailing = orangeTag,
                center = textOneD,
            )
        }
    }

    object CounterPairE {
        @Composable
        fun render() {
            ListItemContainer(
                buttonStyle = ButtonStyle.S,
                trailing = yellowTagB,
                center = textOneE,
            )
        }
    }

    /**
     * Same layout as the other rows, with the red tag and textOneA's "1".
     */
    object CounterPairF {
        @Composable
        fun render() {
            ListItemContainer(
                buttonStyle = ButtonStyle.S,
                trailing = redTag,
                center = textOneA,
            )
        }
    }
}
