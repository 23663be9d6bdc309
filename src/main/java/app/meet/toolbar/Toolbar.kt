/*
 * Draws a horizontal toolbar of round icon buttons declared through a builder block. Each
 * composition runs the block against a new ButtonCollector, then uses the incoming max width and
 * the toolbar type to pick dimensions from ButtonDimens. The buttons share the row width equally,
 * each centered in its slot with its overlay drawn above it.
 */
package app.meet.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.shape.pillBackground

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    type: ToolbarType,
    buttonBuilder: ButtonBuilder.() -> Unit
) {
    val collector = ButtonCollector()
    buttonBuilder(collector)
    val buttons = collector.buttons
    BoxWithConstraints(modifier) {
        // Recomputed only when the type or the available width changes; for example, a DalreLin
        // toolbar in a 400dp box gets ButtonSize.Large.
        val buttonSize = remember(type, maxWidth) {
            when (type) {
                ToolbarType.Ring -> ButtonDimens.RingButtonSize.forBoxWidth(maxWidth)
                ToolbarType.DalreLin -> ButtonDimens.ButtonSize.forBoxWidth(maxWidth)
            }
        }
        // The row is capped at the chosen width and centered at the top, so wider boxes leave
        // space on both sides; its vertical padding comes from spacing.
        Row(
            modifier = Modifier
                .sizeIn(maxWidth = buttonSize.width)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(
                    horizontal = buttonSize.horizontalPadding,
                    vertical = buttonSize.spacing
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (button in buttons) {
                // Weight 1 gives every button an equal slot, so three Large buttons in the 354dp
                // content area (414dp minus 30dp on each side) get 118dp each.
                Box(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(buttonSize.size)
                            .pillBackground(button.buttonBackColor())
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { button.onClick() }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = button.icon,
                            contentDescription = null,
                            modifier = Modifier.size(buttonSize.verticalPadding),
                            tint = button.buttonContentColor()
                        )
                    }
                    // Called after the inner box, in the outer box's scope, so the overlay paints
                    // over the button and can align anywhere within the slot.
                    button.overlay(this)
                }
            }
        }
    }
}
