/*
 * The notice under a limited chat: a bold title over its explanation, on the secondary background,
 * across the full width.
 */
package notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

/**
 * Draws a stateless block from the two strings it is given, so a caller changes the notice only by
 * passing new text.
 */
@Composable
fun LimitedNotice(title: String, description: String) {
    // The background comes before the padding, so the 16 dp inset sits inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BezierTheme.colorsV3.backgroundSecondary)
            .padding(16.dp),
    ) {
        Text(text = title, color = BezierTheme.colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // The description's 4 dp top padding is the only gap between the lines; the Column adds no
        // spacing.
        Text(
            text = description,
            modifier = Modifier.padding(top = 4.dp),
            color = BezierTheme.colors.textNeutral,
            fontSize = 14.sp,
        )
    }
}
