/*
 * Draws a slash command being edited as a wrapping row: a bold name field followed by one chip per
 * parameter, each chip a label plus an editable value. All data lives in ParamEditor and flows
 * down. Every edit, focus change and removal goes back up through callbacks, so nothing changes on
 * screen until the caller updates the state. Each text field keeps its own TextFieldValue for
 * cursor and selection, and reports only changes to its text. Focus is decided by state.status,
 * and detectFocus turns that decision into real focus requests while reporting real focus changes
 * back.
 */
package gartanix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import command.FocusStatus
import app.chat.input.MobiusParamChip
import app.chat.input.ParamEditor
import app.extensions.onClick
import app.ui.theme.BezierTheme

/**
 * Renders the name field first, then chips in paramKeys order. The name field counts as focused
 * when status is an ActiveStatus, and a chip counts as focused when status is that same chip
 * object.
 */
@Composable
fun GartaNix(
    state: ParamEditor,
    onCommandNameChangedByUserInput: (String, TextRange) -> Unit,
    onCommandNameFocusChanged: (Boolean) -> Unit,
    onChipValueChanged: (String, String) -> Unit,
    onChipFocusChanged: (String, Boolean) -> Unit,
    onChipRemove: (String) -> Unit,
    modifier: Modifier = Modifier
) {
  BoxWithConstraints {
    // A chip's label may take at most a third of the available width
    val maxWidth = maxWidth / 3
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      // Recomputed when paramKeys is replaced; three keys give 0..2, and no keys give the empty
      // range 0..-1.
      val itemRange by remember(state.paramKeys) { derivedStateOf { state.paramKeys.indices } }
      // For the empty range this is -1, which no index matches, and hasChips becomes false.
      val lastIndex = remember(itemRange) { itemRange.last }
      val hasChips = remember(itemRange) { !itemRange.isEmpty() }

      CommandNameTextField(
          state.title,
          state.status is FocusStatus.ActiveStatus,
          hasChips,
          onCommandNameFocusChanged,
          onCommandNameChangedByUserInput
      )
      for (i in itemRange) {
        // Keys with no entry in params get no chip, but they still hold an index, so the last-chip
        // check compares against the final key's position.
        val chip: MobiusParamChip = state.params[state.paramKeys[i]] ?: continue
        // Keying by chipId keeps each chip's remembered text and focus state with that chip when
        // chips before it are removed or reordered.
        key(chip.chipId) {
          CommandChip(
              maxWidth,
              chip,
              lastIndex == i,
              onChipFocusChanged,
              onChipValueChanged,
              onChipRemove,
              state.status == chip
          )
        }
      }
    }
  }
}

@Composable
private fun FlowRowScope.CommandChip(
    maxWidth: Dp,
    chip: MobiusParamChip,
    isLast: Boolean,
    onChipFocusChanged: (String, Boolean) -> Unit,
    onChipValueChanged: (String, String) -> Unit,
    onChipRemove: (String) -> Unit,
    focused: Boolean
) {
    // Starts empty and is filled by the effect below on first composition; afterwards it holds the
    // cursor and selection, which the state does not carry.
    val container = remember { mutableStateOf(TextFieldValue()) }
    // Only push the chip's value into the text field when it differs, so edits don't loop back
    LaunchedEffect(chip.chipValue) {
        if (chip.chipValue != container.value.text) {
            // A value changed from outside while this chip is focused puts the cursor after the
            // new text, so "42" gives TextRange(2); when the chip is unfocused, the old selection
            // is kept.
            container.value = container.value.copy(
                text = chip.chipValue,
                selection = if (focused) TextRange(chip.chipValue.length) else container.value.selection
            )
        }
    }
    // Tapping anywhere on the chip only asks the caller for focus; the field gets focus once the
    // caller sets status to this chip and detectFocus reacts.
    Row(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .clip(RoundedCornerShape(8.dp))
            .background(BezierTheme.colors.backgroundColor)
            .border(
                1.dp,
                when {
                    // Focus wins over validation: an invalid chip that is focused shows the
                    // focused border, and the error border appears only after focus leaves it.
                    focused -> BezierTheme.colors.focusedBorderColor
                    chip.status is ParamEditor.ChipStatus.Invalid -> BezierTheme.colors.errorBorderColor
                    else -> BezierTheme.colors.borderColor
                },
                RoundedCornerShape(8.dp)
            )
            .onClick { onChipFocusChanged(chip.chipId, true) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = chip.name,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 5.dp)
                .widthIn(max = maxWidth),
            color = BezierTheme.colors.textColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 18.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
            )
        )

        // Bool and Unknown values use a plain text keyboard; Int gets a number pad, and Float gets
        // one that also allows a decimal point.
        val keyboardType = when (chip.paramType) {
            MobiusParamChip.ParamType.String -> KeyboardType.Text
            MobiusParamChip.ParamType.Unknown -> KeyboardType.Text
            MobiusParamChip.ParamType.Int -> KeyboardType.Number
            MobiusParamChip.ParamType.Float -> KeyboardType.Decimal
            MobiusParamChip.ParamType.Bool -> KeyboardType.Text
        }
        val interactionSource = remember { MutableInteractionSource() }
        // The IME action is Done on the last chip and Next on every earlier one, matching the name
        // field, which shows Next when chips follow it.
        BasicTextField(
            value = container.value,
            onValueChange = {
                if (container.value.text != it.text) {
                    // Selection-only changes, such as moving the cursor, stay local; the caller is
                    // called only when the text differs.
                    onChipValueChanged(chip.chipId, it.text)
                }
                container.value = it
            },
            modifier = Modifier
                .widthIn(min = 20.dp)
                .width(IntrinsicSize.Min)
                .padding(horizontal = 6.dp, vertical = 4.dp)
                // Backspace on an empty chip removes the chip
                .onKeyEvent {
                    // Checks the value held in state, not the field's text, so it fires only once
                    // the caller's value is already empty; returning true consumes the key so the
                    // field does not also handle it.
                    if (it.type == KeyEventType.KeyDown && it.key == Key.Backspace && chip.chipValue.isEmpty()) {
                        onChipRemove(chip.chipId)
                        true
                    } else {
                        false
                    }
                }
                .detectFocus(container, focused) { onChipFocusChanged(chip.chipId, it) },
            textStyle = TextStyle(
                color = BezierTheme.colors.textColor,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = if (isLast) ImeAction.Done else ImeAction.Next
            ),
            interactionSource = interactionSource
        )
    }
}

@Composable
private fun FlowRowScope.CommandNameTextField(
    title: String,
    focused: Boolean,
    hasChips: Boolean,
    onCommandNameFocusChanged: (Boolean) -> Unit,
    onCommandNameChangedByUserInput: (String, TextRange) -> Unit
) {
  // The text is built once as a slash plus title. Because remember has no key, later title values
  // are not copied into the field, and the text passed to the callback includes the slash.
  val container = remember { mutableStateOf(TextFieldValue("/$title")) }
  var modifier = Modifier
      .align(Alignment.CenterVertically)
      .width(IntrinsicSize.Min)
  // Without chips the name field takes the rest of the row
  if (!hasChips) {
    // weight is available here because this is a FlowRowScope extension.
    modifier = modifier.then(Modifier.weight(1f))
  }
  val interactionSource = remember { MutableInteractionSource() }
  BasicTextField(
      value = container.value,
      onValueChange = {
        if (container.value.text != it.text) {
          // Passes the full text, slash included, along with the new selection, so the caller can
          // tell where the cursor sits in the name.
          onCommandNameChangedByUserInput(it.text, it.selection)
        }
        container.value = it
      },
      modifier = modifier
          .padding(top = 2.dp, end = 8.dp, bottom = 2.dp)
          .detectFocus(container, focused) { onCommandNameFocusChanged(it) },
      textStyle = TextStyle(
          color = BezierTheme.colors.textColor,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold,
          lineHeight = 24.sp,
          platformStyle = PlatformTextStyle(includeFontPadding = false),
          lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
      ),
      keyboardOptions = KeyboardOptions(imeAction = if (hasChips) ImeAction.Next else ImeAction.Done),
      interactionSource = interactionSource
  )
}

/**
 * Moves focus to the field when [focused] becomes true (placing the cursor at the end),
 * releases it when false, and reports the field's own focus changes to [onFocusChanged].
 */
@Composable
private fun Modifier.detectFocus(
    container: MutableState<TextFieldValue>,
    focused: Boolean,
    onFocusChanged: (Boolean) -> Unit
): Modifier {
  // One requester per field, kept across recompositions so the effect below always targets this
  // field.
  val focusRequester = remember { FocusRequester() }
  val focusManager = LocalFocusManager.current
  // Mirrors the field's real focus, which can differ from the requested focused flag, for example
  // when the user taps another field before the state catches up.
  var isFocused by remember { mutableStateOf(false) }
  LaunchedEffect(focused) {
    // Acts only when the request disagrees with real focus, so a flag that merely confirms what
    // the user already did makes no request and leaves the cursor alone.
    if (focused != isFocused) {
      if (focused) {
        // The cursor is moved before focus is requested, so the field opens with the caret after
        // its text; for "/help" that is position 5.
        container.value = container.value.copy(selection = TextRange(container.value.text.length))
        focusRequester.requestFocus()
      } else {
        // When the flag turns false, this clears focus from this field, which currently holds it.
        focusManager.clearFocus()
      }
    }
  }
  return this
      .onFocusChanged {
        // Focus callbacks can repeat the same state, so comparing first reports each real
        // transition once. isFocused is updated before calling out, so the effect above compares
        // against current focus.
        if (isFocused != it.isFocused) {
          isFocused = it.isFocused
          onFocusChanged(isFocused)
        }
      }
      .focusRequester(focusRequester)
}
