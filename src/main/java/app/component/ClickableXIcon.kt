/*
 * Draws a tinted cancel icon that runs a callback when clicked, with no ripple or other press
 * indication.
 */
package app.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.icons.getCancelCircleFilled
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * x icon.
 */
@Composable
fun ClickableXIcon(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The 5dp padding sits outside the 20dp size, so the icon takes 30dp in layout, but only the
    // inner 20dp box, where clickable is applied, responds to clicks.
    val updatedModifier = modifier
        .padding(5.dp)
        .size(20.dp)
        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)

    Icon(
        BezierIcons.getCancelCircleFilled().imageVector,
        contentDescription = null,
        modifier = updatedModifier,
        tint = BezierTheme.colors.iconTint
    )
}
