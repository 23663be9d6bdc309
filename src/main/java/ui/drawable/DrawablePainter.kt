/*
 * Adapts an Android Drawable to a Compose Painter, forwarding alpha, color filter and layout
 * direction to it. When remembered it attaches a callback and starts animation; when forgotten or
 * abandoned it stops, hides and detaches. The callback turns each invalidation into a state change
 * that onDraw reads, so Compose redraws, and posts scheduled frames on the main handler.
 */
package ui.drawable

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    private val drawable: Drawable
) : Painter(), RememberObserver {

    /**
     * Not a real alpha: a counter that the callback bumps, so the read in onDraw triggers a
     * redraw.
     */
    private var alpha: Int by mutableStateOf(0)
    /**
     * Held in state and refreshed on invalidation, so intrinsicSize readers see size changes.
     */
    private var intrinsicSizeValue: Size by mutableStateOf(drawable.intrinsicSizeOf())
    private val callback: Drawable.Callback by lazy { DrawableCallback(this) }

    init {
        // Drawables without an intrinsic size keep their bounds until onDraw sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = intrinsicSizeValue

    override fun applyAlpha(alpha: Float): Boolean {
        // Converts Compose's 0..1 alpha to Drawable's 0..255; 0.5 gives 127.5, which rounds to
        // 128, and out-of-range values are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override fun onRemembered() {
        // The callback is what lets invalidations and animation frames reach this painter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        // Support running animated vector drawables
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        onAbandoned()
    }

    override fun onAbandoned() {
        // Support stopping animated vector drawables
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read the alpha value to keep the dependency
            alpha

            try {
                // Saving and restoring in try/finally keeps the scale from leaking into later
                // drawing even if draw throws.
                canvas.save()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
                    drawable is AnimatedImageDrawable
                ) {
                    // Below API 31 an AnimatedImageDrawable is scaled through the canvas
                    // instead of through its bounds
                    val width = size.width / intrinsicSize.width
                    val height = size.height / intrinsicSize.height
                    // Example: a 200x100 draw area over a 100x50 intrinsic size scales by 2 on
                    // both axes.
                    canvas.scale(width, height)
                } else {
                    // Otherwise the bounds fill the draw area, rounded to whole pixels, so a width
                    // of 99.6 becomes 100.
                    drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                }
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    private class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
        override fun invalidateDrawable(d: Drawable) {
            // Incrementing the state read in onDraw invalidates drawing; the size is re-read in
            // case it changed.
            painter.alpha++
            painter.intrinsicSizeValue = painter.drawable.intrinsicSizeOf()
        }

        override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
            // Posts the frame on the main looper at the requested uptime in milliseconds.
            mainHandler.postAtTime(what, time)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) {
            // Removes every pending post of this runnable, whichever drawable scheduled it.
            mainHandler.removeCallbacks(what)
        }
    }
}
