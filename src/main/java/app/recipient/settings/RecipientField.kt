/*
 * Renders one recipient line (To, Cc or Bcc) of an email form: a fixed label, the current
 * recipients as chips that wrap over several lines, and an inline text input at the end that turns
 * typed or pasted text into recipients. All state changes go out through onEvent as
 * RecipientAction values, and the field redraws from the RecipientEditUiState it receives back.
 * The input keeps its own TextFieldValue, holding ZERO_WIDTH_SPACE when empty, and resyncs it
 * whenever the incoming input text changes. Local focus, together with state.isExpanded, decides
 * whether the chip list is cut to COLLAPSED_CHIP_LIMIT.
 */
package app.recipient.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.recipient2.RecipientAction
import app.recipient2.RecipientChipData
import app.recipient2.RecipientEditUiState
import app.recipient2.RecipientType
import app.ui.text.TranslationKeys as Res
import app.ui.text.translate
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Tag.ChatTagColor
import io.channel.bezier.component.Tag.TagStyle
import io.channel.bezier.component.TagChip

// Number of chips shown while the field is collapsed and not focused.
private const val COLLAPSED_CHIP_LIMIT = 4

// Kept in the empty field so that a backspace on an empty input still produces a value change.
private const val ZERO_WIDTH_SPACE = "\u200b"

@Composable
fun RecipientField(
    state: RecipientEditUiState,
    onEvent: (RecipientAction) -> Unit,
    onChipTap: (Int, RecipientChipData) -> Unit,
    modifier: Modifier = Modifier
) {
    val config = state.config
    val type = config.type
    val recipients = config.recipients
    // Local only, not part of the shared state; set by InlineEmailInput's focus callback so that
    // focusing the input shows every chip.
    val isFocused = remember { mutableStateOf(false) }

    // Trimming applies only when collapsed, unfocused and over the limit, so six recipients show
    // the first four chips; take keeps a prefix, so a chip's index here is also its index in
    // recipients.
    val visibleChips = remember(recipients, state.isExpanded, isFocused.value) {
        if (!state.isExpanded && !isFocused.value && recipients.size > COLLAPSED_CHIP_LIMIT) {
            recipients.take(COLLAPSED_CHIP_LIMIT)
        } else {
            recipients
        }
    }
    // Uses the same condition as visibleChips, so with six recipients this gives 2 and the chip
    // reads "+2"; in every other case it is 0 and no chip is drawn.
    val overflowCount = remember(recipients, state.isExpanded, isFocused.value) {
        if (!state.isExpanded && !isFocused.value && recipients.size > COLLAPSED_CHIP_LIMIT) {
            recipients.size - COLLAPSED_CHIP_LIMIT
        } else {
            0
        }
    }

    // Top alignment keeps the label level with the first chip line when the chips wrap onto more
    // lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        RecipientLabel(type = type)
        FlowRow(
            modifier = Modifier
                .weight(1f)
                .padding(end = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The index passed to onChipTap is the position in visibleChips.
            visibleChips.forEachIndexed { index, chip ->
                EmailChip(
                    chipData = chip,
                    onTap = { onChipTap(index, chip) }
                )
            }
            if (overflowCount > 0) {
                // Tapping the count sends ToggleExpanded, so the shared state decides whether the
                // full list is shown.
                OverflowCountChip(count = overflowCount) {
                    onEvent(RecipientAction.ToggleExpanded(type))
                }
            }
            // The weight lets the input fill what is left of the last chip line, and its 80dp
            // minimum width pushes it onto a new line when less space remains.
            InlineEmailInput(
                text = config.inputText,
                type = type,
                isEmpty = recipients.isEmpty(),
                onEvent = onEvent,
                onFocus = { isFocused.value = it },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun RecipientLabel(
    type: RecipientType
) {
    val labelText = translate(
        when (type) {
            RecipientType.To -> Res.string.to
            RecipientType.Cc -> Res.string.cc
            RecipientType.Bcc -> Res.string.bcc
        }
    )
    // The fixed 64dp width lines up the input column across the To, Cc and Bcc rows, and the 32dp
    // height matches the first chip line.
    Text(
        modifier = Modifier
            .width(64.dp)
            .height(32.dp)
            .padding(start = 6.dp)
            .wrapContentHeight(Alignment.CenterVertically),
        text = labelText,
        color = BezierTheme.colorsV3.labelText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp
    )
}

/**
 * Characters that end a typed address; pasted text is split on commas only.
 */
private val SEPARATORS = charArrayOf(' ', ',', '\n', ';')

@Composable
private fun OverflowCountChip(
    count: Int,
    onClick: () -> Unit
) {
    // Styled like a recipient chip but shows only the number of hidden recipients.
    TagChip(
        modifier = Modifier
            .height(30.dp)
            .clickable(onClick = onClick),
        text = "+$count",
        style = TagStyle.M,
        color = ChatTagColor.Normal
    )
}

@Composable
private fun InlineEmailInput(
    text: String,
    type: RecipientType,
    isEmpty: Boolean,
    onEvent: (RecipientAction) -> Unit,
    onFocus: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Created once per composition; later changes to text reach it only through the LaunchedEffect
    // below. When empty it holds the sentinel with the cursor after it, at offset 1.
    val textValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = if (text.isEmpty()) ZERO_WIDTH_SPACE else text,
                selection = TextRange(if (text.isEmpty()) 1 else text.length)
            )
        )
    }
    // One-shot flag: after the Done action rewrites the field, the next onValueChange call clears
    // it and is dropped only when it starts with a separator.
    val isProcessingLeadingSeparator = remember { mutableStateOf(false) }

    // Compares with the sentinel stripped, so a local value such as sentinel plus "a" still
    // matches text "a" and is left alone; it resets only when the state was changed elsewhere,
    // such as the clear after a commit.
    LaunchedEffect(text) {
        val expectedText = if (text.isEmpty()) ZERO_WIDTH_SPACE else text
        val currentClean = textValue.value.text.replace(ZERO_WIDTH_SPACE, "")
        if (currentClean != text || (text.isEmpty() && textValue.value.text != ZERO_WIDTH_SPACE)) {
            textValue.value = TextFieldValue(text = expectedText, selection = TextRange(expectedText.length))
        }
    }

    fun onKeyboardAction() {
        text.split(*SEPARATORS)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { value ->
                onEvent(RecipientAction.AddRecipient(type, value))
            }
        onEvent(RecipientAction.InputTextChanged(type, ""))
        isProcessingLeadingSeparator.value = true
        textValue.value = TextFieldValue(ZERO_WIDTH_SPACE, TextRange(1))
    }

    // Only the stripped text is sent upward; the sentinel never reaches the state.
    fun onValueChange(value: TextFieldValue) {
        if (isProcessingLeadingSeparator.value) {
            isProcessingLeadingSeparator.value = false
            if (value.text.replace(ZERO_WIDTH_SPACE, "").firstOrNull()?.let { it in SEPARATORS } == true) return
        }
        val oldText = text
        val newRawText = value.text
        val newText = newRawText.replace(ZERO_WIDTH_SPACE, "")

        // With both sides empty, a raw value with no characters means the sentinel itself was
        // deleted, which is the backspace-on-empty case; in either case the sentinel is put back
        // so the next backspace is seen too.
        if (oldText.isEmpty() && newText.isEmpty()) {
            if (newRawText.isEmpty()) onEvent(RecipientAction.BackspaceOnEmpty(type))
            textValue.value = TextFieldValue(ZERO_WIDTH_SPACE, TextRange(1))
            return
        }

        // More than one character added at once is treated as a paste, which is split on commas only.
        val isPaste = (newText.length - oldText.length) > 1
        val separators = if (isPaste) charArrayOf(',') else SEPARATORS
        val shouldCommit = if (isPaste) newText.any { it in separators } else newText.lastOrNull()?.let { it in separators } == true

        if (shouldCommit) {
            val parts = newText.split(*separators)
                .map { it.trim() }
                .filter { it.isNotEmpty() }

            when {
                // A lone separator gives zero parts, so neither event fires and the input is just
                // cleared.
                parts.size >= 2 -> onEvent(RecipientAction.PasteRecipients(type, parts))
                parts.size == 1 -> onEvent(RecipientAction.AddRecipient(type, parts.first()))
            }

            onEvent(RecipientAction.InputTextChanged(type, ""))
            textValue.value = TextFieldValue(ZERO_WIDTH_SPACE, TextRange(1))
        } else {
            // The non-empty value is kept as given to preserve the cursor and selection; an
            // emptied field gets the sentinel back.
            onEvent(RecipientAction.InputTextChanged(type, newText))
            if (newText.isEmpty()) {
                textValue.value = TextFieldValue(ZERO_WIDTH_SPACE, TextRange(1))
            } else {
                textValue.value = value
            }
        }
    }

    val recipientTextColor = BezierTheme.colorsV3.inputText
    val textStyle = TextStyle(
        color = recipientTextColor,
        fontSize = 16.sp,
        letterSpacing = (-0.1).sp,
        lineHeight = 24.sp
    )

    BasicTextField(
        value = textValue.value,
        onValueChange = { value -> onValueChange(value) },
        modifier = modifier
            .defaultMinSize(minWidth = 80.dp)
            .height(30.dp)
            .wrapContentHeight(Alignment.CenterVertically)
            .onFocusChanged { focusState ->
                onFocus(focusState.hasFocus)
                // Losing focus sends FocusLost, and through onFocus it also makes RecipientField
                // collapse the chip list again.
                if (!focusState.hasFocus) {
                    onEvent(RecipientAction.FocusLost(type))
                }
            },
        textStyle = textStyle,
        maxLines = 1,
        cursorBrush = SolidColor(recipientTextColor),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        ),
        decorationBox = { innerTextField -> innerTextField() },
        keyboardActions = KeyboardActions(
            onDone = { onKeyboardAction() }
        )
    )
}
