/*
 * A one-box text field: the value, a placeholder while it is empty and optional leading and
 * trailing icons, in a row as tall as the ListItemSize step. Primary fills the box, Secondary
 * outlines it and Tertiary draws neither; isError outlines it in the critical colour. A nudge, when
 * given, is drawn under the box; focusRequest puts the focus in the field when it first appears.
 * The same field takes a TextFieldValue where the caller keeps the selection.
 */
package app.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

/**
 * Only Primary gets a fill (inputBackground); the 1dp border is drawn for every variant, but its
 * colour stays transparent unless the variant is Secondary or isError is set.
 */
enum class FieldVariant {
    Primary, Secondary, Tertiary
}

/**
 * Passes every argument straight to BasicTextField and draws the box through FieldBox, with the
 * placeholder shown while the string is empty. maxLines is derived from singleLine unless given:
 * singleLine = true gives 1, false gives Int.MAX_VALUE. The default textStyle and cursorBrush read
 * the theme's colours at the call site.
 */
@Composable
internal fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    variant: FieldVariant = FieldVariant.Primary,
    size: ListItemSize = ListItemSize.L,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle(color = BezierTheme.colors.textPrimary, fontSize = 16.sp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    cursorBrush: Brush = SolidColor(BezierTheme.colors.accent),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    nudgeContent: (@Composable () -> Unit)? = null,
    focusRequest: Boolean = false
) {
    // The requester is remembered so the same instance stays attached through
    // modifier.focusRequester across recompositions. The effect runs after composition, so the
    // modifier is already attached when requestFocus is called. Its key never changes, so it runs
    // once while focusRequest stays true. If focusRequest goes false and then true again, the
    // effect leaves composition and runs again.
    val focusRequester = remember { FocusRequester() }
    if (focusRequest) {
        LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    }
    // decorationBox hands FieldBox the inner text field, so FieldBox decides where the editable
    // text sits among the icons, placeholder and nudge.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        maxLines = maxLines,
        cursorBrush = cursorBrush,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            FieldBox(value.isEmpty(), variant, size, isError, placeholder, leadingIcon, trailingIcon, nudgeContent, innerTextField)
        }
    )
}

/**
 * Same as the String overload, but the caller keeps the selection and composition in the
 * TextFieldValue. Emptiness for the placeholder is read from value.text.
 */
@Composable
internal fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    variant: FieldVariant = FieldVariant.Primary,
    size: ListItemSize = ListItemSize.L,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle(color = BezierTheme.colors.textPrimary, fontSize = 16.sp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    cursorBrush: Brush = SolidColor(BezierTheme.colors.accent),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    nudgeContent: (@Composable () -> Unit)? = null,
    focusRequest: Boolean = false
) {
    // Same one-time focus request as the String overload: remembered requester, with the effect
    // keyed on it.
    val focusRequester = remember { FocusRequester() }
    if (focusRequest) {
        LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        maxLines = maxLines,
        cursorBrush = cursorBrush,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            FieldBox(value.text.isEmpty(), variant, size, isError, placeholder, leadingIcon, trailingIcon, nudgeContent, innerTextField)
        }
    )
}

/**
 * isEmpty only decides whether the placeholder is composed; every other argument is drawn when it
 * is non-null.
 */
@Composable
private fun FieldBox(
    isEmpty: Boolean,
    variant: FieldVariant,
    size: ListItemSize,
    isError: Boolean,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    nudgeContent: (@Composable () -> Unit)?,
    innerTextField: @Composable () -> Unit,
) {
    // One shape is shared by the background and the border so their 12dp corners line up.
    val shape = RoundedCornerShape(12.dp)
    // The error colour wins over the variant: a Secondary field with isError gets the critical
    // outline, and a Primary or Tertiary field with isError gets one too.
    val borderColor = when {
        isError -> BezierTheme.colors.critical
        variant == FieldVariant.Secondary -> BezierTheme.colors.border
        else -> Color.Transparent
    }
    Column {
        // heightIn comes before background and border, so the fill and outline cover at least
        // size.minHeight. padding comes last, so both are drawn around the padded area.
        Row(
            modifier = Modifier
                .heightIn(min = size.minHeight)
                .background(
                    if (variant == FieldVariant.Primary) BezierTheme.colors.inputBackground else Color.Transparent,
                    shape
                )
                .border(1.dp, borderColor, shape)
                .padding(horizontal = 12.dp, vertical = size.verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon?.invoke()
            // The weighted box takes all the width left between the leading and trailing icons,
            // which keep their own sizes.
            Box(modifier = Modifier.weight(1f)) {
                // The placeholder is composed first and the inner text field on top of it in the
                // same box, so the cursor shows over the placeholder. The placeholder goes away as
                // soon as one character is typed.
                if (isEmpty) placeholder?.invoke()
                innerTextField()
            }
            trailingIcon?.invoke()
        }
        // The nudge sits in the column below the row, outside the rounded fill and the border.
        nudgeContent?.invoke()
    }
}
