/*
 * Renders a two-line text input bound to a ComposerState draft, reporting focus changes and every
 * text change to the caller's callbacks. Text changes are observed by turning the draft's text
 * into a snapshot flow inside a LaunchedEffect keyed on the draft object. The decorator shows
 * translated error text instead of the field while state.hasError is true, and otherwise lays a
 * placeholder under an empty field. The frame comes from a private modifier that adds a shadow
 * when the state is enabled, then a background, a gradient border and inner padding.
 */
package app.composable.ai

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.chat.input.ComposerState
import app.ui.theme.BezierTheme
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MobiusDrariTiaInput(
    state: ComposerState,
    onFocusChanged: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    val draft = state.draft

    // Keyed on the draft object, so replacing state.draft cancels the old collector and starts a
    // new one; snapshotFlow emits the current text once at start and again only when it changes.
    LaunchedEffect(draft) {
        snapshotFlow { draft.text.toString() }
            .collectLatest { text ->
                onTextChanged(text)
            }
    }

    BasicTextField(
        state = draft,
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                onFocusChanged(focusState.isFocused)
            }
            .drariTiaInputStyle(focused = state.isEnabled),
        textStyle = getTextStyle().copy(color = BezierTheme.colors.textPrimary),
        lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
        cursorBrush = SolidColor(BezierTheme.colors.textPrimary),
        decorator = object : TextFieldDecorator {
            @Composable
            override fun Decoration(innerTextField: @Composable () -> Unit) {
                Box(contentAlignment = Alignment.TopStart) {
                    // While hasError is true, innerTextField is never composed, so the typed text
                    // and the cursor are not shown at all.
                    if (state.hasError) {
                        BasicText(
                            text = Defaults.drariTia.error.key.translate(),
                            style = getTextStyle().copy(color = BezierTheme.colors.textPlaceholder)
                        )
                    } else {
                        // The placeholder is drawn underneath the (empty) text field.
                        if (draft.text.isEmpty()) {
                            BasicText(
                                text = Defaults.drariTia.placeholder.key.translate(),
                                style = getTextStyle().copy(color = BezierTheme.colors.textPlaceholder)
                            )
                        }
                        innerTextField()
                    }
                }
            }
        }
    )
}

/**
 * With 15sp text on a 20sp line, centered and untrimmed, the extra 5sp is split evenly above and
 * below each line, so two lines take 40sp.
 */
private fun getTextStyle(): TextStyle {
    return TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )
}

@Composable
private fun Modifier.drariTiaInputStyle(
    focused: Boolean = false
): Modifier {
    val shape = RoundedCornerShape(12.dp)
    val baseModifier = if (focused) {
        this.then(
            Modifier.shadow(
                elevation = 1.dp,
                shape = shape
            )
        )
    } else {
        this
    }
    // Background and border share the 12dp shape; padding is applied last, so it insets the text
    // inside the drawn frame rather than shrinking the frame.
    return baseModifier
        .background(BezierTheme.colors.inputBackground, shape)
        .border(width = 1.4.dp, brush = getGradientBrush(), shape = shape)
        .padding(horizontal = 12.dp, vertical = 10.dp)
}

/**
 * Picks a four-color palette by theme; linearGradient without start or end offsets runs from the
 * top-left to the bottom-right of the area being drawn.
 */
private fun getGradientBrush(): Brush {
    val palette = if (BezierTheme.isDarkMode()) {
        listOf(
            Color(0xFFFFD7A8),
            Color(0xFFB183D6),
            Color(0xFF5FB6DA),
            Color(0xFF7A6BD2)
        )
    } else {
        listOf(
            Color(0xFFFFE5CB),
            Color(0xFFEACAFF),
            Color(0xFFACEBFF),
            Color(0xFFB4A1FF)
        )
    }

    return Brush.linearGradient(
        colors = palette
    )
}
