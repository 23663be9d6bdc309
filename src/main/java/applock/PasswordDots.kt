/*
 * Draws one 24dp dot per password digit: filled dots in the accent color first, then the remaining
 * dots in the inactive color.
 */
package applock

import androidx.compose.foundation.layout.Row
import app.icons.CircleSmall
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable
fun PasswordDots(
    filled: Int,
    total: Int,
    modifier: Modifier = Modifier,
) {
    // An out-of-range count draws nothing at all, for example filled 5 with total 4, or any
    // negative filled.
    if (filled !in 0..total) {
        return
    }

    Row(modifier = modifier) {
        for (i in 0 until filled) {
            Icon(
                imageVector = ThemeDefaults.CircleSmall.imageVector,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colorsV3.accent
            )
        }

        // With filled 3 and total 4, this loop adds one inactive dot after three accent ones.
        for (i in 0 until total - filled) {
            Icon(
                imageVector = ThemeDefaults.CircleSmall.imageVector,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colorsV3.inactive
            )
        }
    }
}
