/*
 * Draws a small clickable label made of bold one-line text followed by a 16dp icon, centred
 * horizontally in a full-width strip, for use as a divider-style action between content. The
 * caller's modifier and colour style the strip and the label's background, and any tap on the
 * label runs onClick.
 */
package chat.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme as AppTheme

@Composable
fun DividerButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    // The caller's modifier goes on this full-width Box, not the label, so the label can be
    // centred inside it; the extra bottom padding leaves more space below than above.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 10.dp),
    ) {
        // The order matters: clipping before clickable keeps the touch ripple inside the rounded
        // corners, and padding comes last so it falls inside both the background and the tap area.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .clip(RoundedCornerShape(6.dp))
                .clickable { onClick.invoke() }
                .background(color)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text,
                color = AppTheme.colors.textSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
            // The description is null because the text beside it already carries the meaning for
            // accessibility.
            Icon(
                modifier = Modifier.size(16.dp),
                imageVector = icon,
                tint = AppTheme.colors.iconSecondary,
                contentDescription = null,
            )
        }
    }
}
