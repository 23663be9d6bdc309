package app.image.transform

import android.graphics.Canvas

/**
 * Resolves the [Opacity] for a [Canvas].
 */
interface OpacityProvider {
  /** Returns an [Opacity] for [canvas]. */
  fun resolveOpacity(canvas: Canvas): Opacity
}
