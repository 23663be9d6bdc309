/*
 * Builds a TextMeasurer from the composition's current font resolver, density and layout
 * direction, and keeps that measurer across recompositions.
 */
package ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextMeasurer

/**
 * Create and remember the default [TextMeasurer].
 *
 * @param cacheSize The maximum number of cached layout results.
 */
@Composable
fun rememberTextMeasurer(cacheSize: Int = DefaultCacheSize): TextMeasurer {
  val resolver = LocalFontFamilyResolver.current
  val density = LocalDensity.current
  val layoutDirection = LocalLayoutDirection.current
  // A change to any of these four keys, such as a new density, discards the remembered measurer
  // and its cached layouts and builds a new one.
  return remember(resolver, density, layoutDirection, cacheSize) {
    TextMeasurer(
      defaultFontFamilyResolver = resolver,
      defaultDensity = density,
      defaultLayoutDirection = layoutDirection,
      cacheSize = cacheSize,
    )
  }
}

private val DefaultCacheSize = 8
