/*
 * Compose modifiers for clicks and borders. The click helpers differ only in indication (an
 * unbounded ripple of a given radius, or none), whether a long click is handled and whether
 * clicking can be disabled; each uses composed so it can remember its own interaction source.
 * Long-click variants play a long-press haptic before the handler. Borders are drawn behind the
 * content, and only topBorder changes layout.
 */
package app.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp

fun Modifier.borderlessClickable(
    radius: Dp,
    onClick: () -> Unit
) = composed {
    // Remembered so press state survives recomposition; a new source on each pass would lose
    // presses in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // bounded = false lets the ripple spread past the element's bounds as a circle of the given
    // radius.
    val indication = ripple(bounded = false, radius = radius)
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = onClick
    )
}

fun Modifier.borderlessCombinedClickable(
    radius: Dp,
    onLongClick: () -> Unit,
    onClick: () -> Unit
) = composed {
    val haptic = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(bounded = false, radius = radius)
    // Keyed on haptic and onLongClick so the wrapper is rebuilt only when either changes, keeping
    // the lambda stable across recompositions.
    val onRemoveLongClick = remember(haptic, onLongClick) {
        {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onLongClick()
        }
    }
    Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = indication,
        onLongClick = onRemoveLongClick,
        onClick = onClick
    )
}

fun Modifier.defaultCombinedClickable(
    onLongClick: () -> Unit,
    onClick: () -> Unit
) = composed {
    val haptic = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }
    val onRemoveLongClick = remember(haptic, onLongClick) {
        {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onLongClick()
        }
    }
    // Same as borderlessCombinedClickable but with no visual press feedback, so only the haptic
    // signals a long press.
    Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = null,
        onLongClick = onRemoveLongClick,
        onClick = onClick
    )
}

/**
 * Clicks still work, but no ripple or other press visual is shown.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}

// Like noRippleClickable, with an additional long-click handler
fun Modifier.noRippleCombinedClickable(
    onLongClick: () -> Unit,
    onClick: () -> Unit = {},
    onDoubleClick: (() -> Unit)? = null,
) = composed {
    val haptic = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }
    val onRemoveLongClick = remember(haptic, onLongClick) {
        {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onLongClick()
        }
    }
    Modifier.combinedClickable(
        interactionSource = interactionSource,
        indication = null,
        onLongClick = onRemoveLongClick,
        onDoubleClick = onDoubleClick,
        onClick = onClick
    )
}

/**
 * With enabled false the element ignores clicks while the modifier stays in place.
 */
fun Modifier.noRippleEnableClickable(enabled: Boolean, onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Draws a rounded border entirely outside the element's bounds, so it adds no size and leaves the
 * content uncovered.
 */
fun Modifier.outsideBorder(color: Color, borderWidth: Dp, radius: Dp): Modifier {
    return this.drawBehind {
        drawBorderBehind(
            borderWidth = borderWidth,
            radius = radius,
            color = color
        )
    }
}

private fun DrawScope.drawBorderBehind(borderWidth: Dp, radius: Dp, color: Color) {
    val borderSize = borderWidth.toPx()
    // A stroke is centred on its path, so the rect grows by borderSize and shifts by half of it to
    // push the stroke outside; e.g. 4px on a 100×50 box gives a 104×54 rect at (-2,-2), stroke
    // spanning -4..0 and 100..104, and an 8px radius becomes 10px.
    val borderRadius = radius.toPx() + borderSize / 2
    val size = Size(this.size.width + borderSize, this.size.height + borderSize)
    val roundRect = CornerRadius(borderRadius)
    val offset = -borderSize / 2
    drawRoundRect(
        color = color,
        topLeft = Offset(offset, offset),
        size = size,
        cornerRadius = roundRect,
        style = Stroke(borderSize)
    )
}

fun Modifier.topBorder(borderWidth: Dp, color: Color) = composed {
    val borderWidthPx = with(LocalDensity.current) { borderWidth.toPx() }
    // Top padding equal to the border width keeps content below the line; drawBehind comes first,
    // so it sees the full padded size.
    Modifier
        .drawBehind {
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = borderWidthPx
            )
        }
        .padding(top = borderWidth)
}

/**
 * A click first reports the interaction to onInteraction, then runs onClick.
 */
fun Modifier.interactionClickable(onInteraction: () -> Unit, onClick: () -> Unit) = this.clickable {
    onInteraction()
    onClick()
}

fun Modifier.onClick(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)

/**
 * A click target for a small icon: the ripple is unbounded, so it may reach past the icon's
 * bounds.
 */
fun Modifier.clickableArea(onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = false),
        onClick = onClick
    )
}
