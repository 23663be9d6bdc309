/*
 * Renders an annotated string and reports taps and long presses as character offsets into it.
 * BasicText saves each new layout into shared state, and the pointer handler reads that state to
 * map a touch position to an offset, so a gesture that arrives before the first layout is ignored.
 */
package app.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
) {
    // Holds the latest text layout. It is null until BasicText first lays out the text, and it is
    // remembered so it survives recomposition.
    val layoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keying pointerInput on both callbacks restarts the gesture detector whenever either one
    // changes, so it never calls a stale lambda.
    val updatedModifier =
        modifier.pointerInput(onClick, onLongClick) {
            detectTapGestures(
                onLongPress = { offset -> layoutResultState.value?.let { onLongClick(it.getOffsetForPosition(offset)) } },
                onTap = { offset -> layoutResultState.value?.let { onClick(it.getOffsetForPosition(offset)) } }
            )
        }

    BasicText(
        text = text,
        modifier = updatedModifier,
        style = style,
        onTextLayout = { layoutResult: TextLayoutResult ->
            layoutResultState.value = layoutResult
            onTextLayout(layoutResult)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent
    )
}
