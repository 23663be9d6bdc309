/*
 * Shows an editable, bordered multi-line text field for entity-rich text and draws code-block and
 * mention decorations behind the text. The EntityTextEditor shapes input and supplies the state,
 * and an EntityOutputTransformation shapes what is shown and exposes the code-block ranges and
 * mentions to draw. Each draw pass uses the last reported text layout and writes the code-block
 * target rectangles into shared state. Both the pointer handler and the invisible accessibility
 * overlays read those rectangles and report a chosen block through inindexSetActive by its index.
 * A separate effect calls onClick whenever the text or selection changes after the first value.
 */
package app.ir.render2

import android.app.Activity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.ResourceIdsB
import app.richtext3.RichTextColors
import app.richtext.drawing.drawCodeBlocks
import app.richtext.drawing.drawMentions
import app.richtext.drawing.loadTintedIcon
import kotlinx.coroutines.flow.drop

/**
 * Every code-block activation, whether by touch or by an accessibility click, reaches the caller
 * only as a zero-based index into the rectangles drawn in the last pass.
 */
@Composable
fun RichTextField(editState: EntityTextEditor,
                  modifier: Modifier = Modifier,
                  textStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
                  myManagerId: String = "" ,
                  onClick: () -> Unit = {},
                  inindexSetActive: (Int) -> Unit = { index -> },
                  focusRequester: FocusRequester? = null,
                  onTextLayoutChange: ((Boolean) -> Unit)? = null,
                  colorsin: RichTextColors = RichTextColors.defaults() ,

                  ) {
    // The same state object drives the field and is watched by TextChangeEffect, so edits made
    // through editState reach both.
    val textFieldState = editState.textFieldState

    // Track text changes
    TextChangeEffect(
        state = textFieldState,
        onChange = onClick
    )

    // Stays null until the field reports its first layout, and drawing is skipped until then.
    var layoutResult by  remember { mutableStateOf<TextLayoutResult?>(null) }

    // One measurer serves the cached label layouts and the code text drawn inside blocks.
    val textMeasurer = rememberTextMeasurer()

    val context = LocalContext.current

    // Remembered without keys, so the intent is read only once. The value is null when the context
    // is not an Activity or the extra is absent.
    val managerId = remember {
        val activity = context as? Activity
        activity?.intent?.getStringExtra("managerId")
    }

    // A new transformation is built when the editor or the colors change, and any derived ranges
    // or mentions are then dropped with the old instance.
    val entityTransformation = remember(editState, colorsin) {
        EntityOutputTransformation(editState, colorsin, managerId)
    }

    // Bounds of the code block edit targets, updated while drawing
    var codeBlockRects by remember { mutableStateOf(emptyList<Rect>()) }

    // Caching the measured label per color keeps the draw pass from measuring text on every frame.
    val codeLabelLayout = remember(colorsin.codeLabel) {
        textMeasurer.measure(
            "Code",
            TextStyle(color = colorsin.codeLabel, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        )
    }

    val editLabelLayout = remember(colorsin.editLabel) {
        textMeasurer.measure(
            "Edit",
            TextStyle(color = colorsin.editLabel, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        )
    }

    // Reloaded only when the edit-label color changes, because the tint depends on it.
    val editIcon = remember(colorsin.editLabel) {
        loadTintedIcon(context, ResourceIdsB.ic_edit, colorsin.editLabel, 16)
    }

    val codeTextStyle = remember(colorsin.codeText) {
        TextStyle(color = colorsin.codeText, fontSize = 14.sp, fontFamily = FontFamily.Monospace)
    }

    // Converts the pixel rectangles from drawing into dp for the overlay boxes.
    val density = LocalDensity.current

    Box(
        modifier = modifier
            .border(1.dp, colorsin.border, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        BasicTextField(
            state = textFieldState,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp)
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .then(
                    if (onTextLayoutChange != null) {
                        // The callback receives the focus state: true on gaining focus and false
                        // on losing it.
                        Modifier.onFocusChanged { onTextLayoutChange(it.isFocused) }
                    } else {
                        Modifier
                    }
                ),
            inputTransformation = editState,
            textStyle = textStyle.copy(color = colorsin.text),
            lineLimits = TextFieldLineLimits.MultiLine(),
            onTextLayout = { getResult ->
                layoutResult = getResult()
            },
            cursorBrush = SolidColor(colorsin.text),
            outputTransformation = entityTransformation,
            decorator = object : TextFieldDecorator {
                @Composable
                override fun Decoration(innerTextField: @Composable () -> Unit) {
                    Box(
                        Modifier
                            .drawBehind {
                                // Until a layout exists there are no glyph positions to place
                                // decorations against.
                                val layout = layoutResult ?: return@drawBehind
                                val codeBlockRanges = entityTransformation.codeBlockRanges
                                // This state is written during drawing, which triggers
                                // recomposition so the overlays and hit tests pick up the new
                                // targets. An empty list clears targets left over from removed
                                // blocks.
                                codeBlockRects = if (codeBlockRanges.isNotEmpty()) {
                                    drawCodeBlocks(
                                        layout,
                                        codeBlockRanges,
                                        entityTransformation.codeBlockInfo,
                                        textMeasurer,
                                        codeTextStyle,
                                        50.dp,
                                        colorsin.codeBlockBackground,
                                        colorsin.codeHeaderBackground,
                                        8.dp,
                                        2.dp,
                                        12.dp,
                                        codeLabelLayout,
                                        editLabelLayout,
                                        editIcon
                                    )
                                } else {
                                    emptyList()
                                }
                                // Mentions are drawn after the code blocks, so they paint over any
                                // overlap.
                                val mentions = entityTransformation.mentions
                                if (mentions.isNotEmpty()) {
                                    drawMentions(layout, mentions, colorsin, managerId, 2.dp, 2.dp)
                                }
                            }
                            .pointerInput(inindexSetActive) {
                                // Keyed on the callback, so the loop restarts with a new one.
                                // codeBlockRects is read anew on each event, so the targets from
                                // the latest draw are always used.
                                awaitPointerEventScope {
                                    var wasPressed = false
                                    while (true) {
                                        // The Initial pass sees events before the inner text
                                        // field, so consuming here keeps the field from also
                                        // treating the press as cursor placement.
                                        val event = awaitPointerEvent(PointerEventPass.Initial)
                                        val firstChange = event.changes.firstOrNull()
                                        if (firstChange != null) {
                                            val position = firstChange.position
                                            val isPressed = firstChange.pressed
                                            // With two targets, a press inside the second gives
                                            // index 1. A press outside every target gives -1 and
                                            // is ignored.
                                            val index = codeBlockRects.indexOfFirst { it.contains(position) }
                                            // React only to the press that starts inside a code block target
                                            if (!wasPressed && isPressed && index >= 0) {
                                                // All changes are consumed, not just the first, so
                                                // no pointer in this event reaches the text field.
                                                event.changes.forEach { it.consume() }
                                                inindexSetActive(index)
                                            }
                                            // Only the change from released to pressed counts, so
                                            // a held or dragged finger fires once. Only the first
                                            // pointer is tracked.
                                            wasPressed = isPressed
                                        }
                                    }
                                }
                            }
                    ) {
                        // The hint shows only while the field is empty and myManagerId has text.
                        // It is placed before the inner field so the field stacks above it.
                        if (textFieldState.text.isEmpty() && myManagerId.isNotEmpty()) {
                            Text(
                                text = myManagerId,
                                style = textStyle.copy(color = colorsin.placeholder)
                            )
                        }
                        innerTextField()
                        // Each target becomes an empty, invisible box that exposes a button to
                        // accessibility services at the drawn position.
                        codeBlockRects.forEachIndexed { index, rect ->
                            val width = with(density) { (rect.right - rect.left).toDp() }
                            val height = with(density) { (rect.bottom - rect.top).toDp() }
                            val x = with(density) { rect.left.toDp() }
                            val y = with(density) { rect.top.toDp() }
                            Box(
                                Modifier
                                    .offset(x, y)
                                    .size(width, height)
                                    .semantics {
                                        role = Role.Button
                                        // Labels are one-based, so index 0 is announced as block
                                        // 1.
                                        contentDescription = "Edit code block " + (index + 1)
                                        this.onClick {
                                            inindexSetActive(index)
                                            // Returning true reports the action as handled.
                                            true
                                        }
                                    }
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Effect that notifies when text value or cursor position changes.
 */

@Composable
private fun TextChangeEffect(
    state: TextFieldState,
    onChange: () -> Unit
) {
    // The long-running collector calls the newest onChange without restarting when the caller
    // passes a new lambda.
    val currentOnChange by rememberUpdatedState(onChange)
    // Keyed on the state, so a different state cancels the old collection and starts a new one.
    LaunchedEffect(state) {

        // Pairing text with selection means a cursor move alone also notifies. snapshotFlow emits
        // only when the pair differs from the previous one, so unchanged reads are skipped.
        snapshotFlow { state.text.toString() to state.selection }
            // Skip the initial value so only actual changes notify
            .drop(1)
            .collect {
                // The callback receives no data, so callers must read the state themselves.
                currentOnChange()
            }
    }
}
