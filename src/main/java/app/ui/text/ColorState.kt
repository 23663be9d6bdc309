/*
 * Wraps a default ColorPalette, which a caller can replace through the constructor or copy.
 */
package app.ui.text

data class ColorState(
    val color: ColorPalette = ColorPalette()
)
