/*
 * Draws one entry in the picker's action row: a 90dp-wide column with the action type's icon
 * centred above its label. The enabled flag drives both the click handler and the background
 * opacity, so a disabled button keeps its size but dims and ignores taps.
 */
package app.mediapicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

@Composable
fun MobiusMediaPickerActionButton(
    type: MediaPickerActionType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Column(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClick = onClick,
            )
            .width(90.dp)
            .background(
                BezierTheme.colors.actionBackground.copy(alpha = if (enabled) 0.6f else 0.2f)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label text below names the action, so the icon carries no content description.
        Icon(
            imageVector = type.icon,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = BezierTheme.colors.actionIcon
        )

        Spacer(modifier = Modifier.size(4.dp))

        Text(
            text = type.label(),
            color = BezierTheme.colors.contentOnDark,
            fontSize = 12.sp
        )
    }
}
