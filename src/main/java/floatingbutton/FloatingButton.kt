/*
 * A round button that floats at the bottom centre of the list it is drawn over, shown only while
 * state is not null; ScrollToBottom shows a downward chevron. A tap calls onClick.
 */
package floatingbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.icons.ChevronDown
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Draws a round 40 dp button centred at the bottom of the space it fills, 12 dp above the lower
 * edge, and calls onClick when tapped; a null state draws nothing. The state picks the icon
 * inside, so each new FloatingButtonState needs its own branch in the when below.
 */
@Composable
fun FloatingButton(
    state: FloatingButtonState?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before the outer Box means a hidden button takes no layout space at all.
    if (state == null) {
        return
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 12.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The shadow comes before the clip so it is drawn outside the circle rather than cut away,
        // and clickable comes after the clip so the tap ripple stays inside the circle.
        Box(
            modifier = Modifier
                .size(40.dp)
                .shadow(4.dp, CircleShape)
                .clip(CircleShape)
                .background(BezierTheme.colors.background)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            when (state) {
                FloatingButtonState.ScrollToBottom -> Icon(
                    painter = ThemeDefaults.ChevronDown.painter,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            }
        }
    }
}
