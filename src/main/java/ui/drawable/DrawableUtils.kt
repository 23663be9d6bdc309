/*
 * Converts a drawable's intrinsic dimensions to a Compose Size and lazily creates a Handler on the
 * main looper for drawable scheduling.
 */
package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size
import kotlin.LazyThreadSafetyMode

internal fun Drawable.intrinsicSizeOf(): Size {
    return when {
        // Drawables without an intrinsic size report -1, so either negative dimension yields
        // Size.Unspecified.
        intrinsicWidth >= 0 && intrinsicHeight >= 0 -> {
            Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        }
        else -> Size.Unspecified
    }
}

private val mainHandlerLazy =
    lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

internal val mainHandler by mainHandlerLazy
