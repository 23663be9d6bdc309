/*
 * List rows that hold a text field: ListItemEditText is an editable (or read-only) text line with
 * an optional trailing slot, its height and padding from ListItemEditTextSize; the Tertiary type
 * draws the text on the row's own background. ListItemSingleAction is a row of a title slot and a
 * trailing action slot, sized as the list rows are (ListItemSize).
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemSize
import app.ui.theme.BezierTheme

enum class ListItemEditTextSize(val minHeight: Dp, val verticalPadding: Dp) {
    XL(minHeight = 48.dp, verticalPadding = 9.dp),
}

enum class ListItemType {
    Tertiary,
}

@Composable
fun ListItemEditText(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    size: ListItemEditTextSize = ListItemEditTextSize.XL,
    type: ListItemType = ListItemType.Tertiary,
    textStyle: TextStyle = TextStyle(color = BezierTheme.colors.textPrimary, fontSize = 16.sp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    readOnly: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = size.minHeight)
            .padding(vertical = size.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            cursorBrush = SolidColor(BezierTheme.colors.accent),
        )
        if (trailing != null) {
            Spacer(modifier = Modifier.width(6.dp))
            trailing()
        }
    }
}

@Composable
fun ListItemSingleAction(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    size: ListItemSize = ListItemSize.M,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = size.minHeight)
            .padding(vertical = size.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            title()
        }
        if (trailing != null) {
            Spacer(modifier = Modifier.width(10.dp))
            trailing()
        }
    }
}
