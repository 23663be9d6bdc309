/*
 * Draws a small round cancel badge, a 24dp pill with a centered 16dp cancel icon, pinned to its
 * parent's top-end corner. It has to be called inside a BoxScope, because it relies on align to
 * position itself. Taps go straight to the caller's onClick.
 */
package attachment.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.icons.CancelSmall
import app.ui.shape.pillBackground
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * The offset of 6dp right and 6dp up pushes the badge partly outside the parent's corner. The
 * graphicsLayer alpha comes before the background, so one alpha value fades the pill background
 * and the icon together. The interaction source is remembered, so it stays the same across
 * recompositions, and indication = null means taps show no ripple.
 */
@Composable
internal fun BoxScope.MobiusAttachmentCancelButton(
    onClick: () -> Unit,
    alpha: Float = 1f
) {
    // Sits on the top-end corner of the parent, shifted slightly outward
    Box(modifier = Modifier
        .align(alignment = Alignment.TopEnd)
        .offset(x = 6.dp, y = -6.dp)
        .size(size = 24.dp)
        .graphicsLayer { this.alpha = alpha }
        .pillBackground(color = BezierTheme.colors.cancelBackground)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
    ) {
        // The icon has no content description, so accessibility services get no label for it.
        Icon(
            imageVector = ThemeDefaults.CancelSmall.imageVector,
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .size(size = 16.dp),
            tint = BezierTheme.colors.cancelIcon
        )
    }
}
