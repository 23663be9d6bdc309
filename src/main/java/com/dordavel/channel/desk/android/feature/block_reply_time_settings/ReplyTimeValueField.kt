/*
 * Shows an editable numeric field for the reply-block amount that always displays the current
 * duration and reports each edit as a whole number clamped to a per-type range. The caret position
 * is kept in separate state because the TextFieldValue is rebuilt from duration on every
 * recomposition. A one-time effect moves the caret to the end and focuses the field when it first
 * appears.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.TextField
import io.channel.desk.android.domain.enumerate.DormeLorTimeType
import app.ui.theme.BezierTheme as DeskTheme

@Composable
internal fun ReplyTimeValueField(
    type: DormeLorTimeType,
    duration: Int?,
    onTextChanged: (Int) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Upper bound for the clamp in onValueChange: minutes and hours allow up to 99, days up to 90.
    val maxLength = when (type) {
        DormeLorTimeType.Instant -> 0
        DormeLorTimeType.Minutes -> 99
        DormeLorTimeType.Hours -> 99
        DormeLorTimeType.Days -> 90
    }
    var cursorPosition by remember { mutableIntStateOf(0) }

    // 초기 값을 입력 필드의 우측 부터 보여주기 위함
    LaunchedEffect(Unit) {
        // With a duration of 12 the caret starts at index 2, after the last digit, and focus then
        // opens the field for editing.
        cursorPosition = duration.toString().length
        focusRequester.requestFocus()
    }

    // Typing "150" under hours reports 99, and clearing the field parses as 0 and reports 1. The
    // text then shows whatever duration comes back, not the raw input.
    TextField(
        value = TextFieldValue(duration.toString(), TextRange(cursorPosition)),
        onValueChange = {
            cursorPosition = it.selection.end
            onTextChanged((it.text.toIntOrNull() ?: 0).coerceIn(1, maxLength))
        },
        modifier = Modifier.focusRequester(focusRequester).width(80.dp),
        textStyle = TextStyle(color = DeskTheme.colors.textPrimary, fontSize = 16.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        cursorBrush = SolidColor(DeskTheme.colors.textPrimary),
    )
}
