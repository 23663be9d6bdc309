/*
 * The colours a Compose button takes. Primary and Floating fill the button with the colour and draw
 * the content in white; Secondary fills it with the colour's light tint and draws the content in the
 * colour; Tertiary has no fill. The two monochrome colours follow the text colours of the theme.
 */
package app.bezier.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

enum class ButtonColor2 {
    Blue, Cobalt, Green, Orange, Red, MonochromeDark, MonochromeLight;

    @Composable
    @ReadOnlyComposable
    fun getBackgroundColor(type: ButtonType2): Color = with(BezierTheme.colors) {
        when (type) {
            ButtonType2.Primary,
            ButtonType2.Floating -> when (this@ButtonColor2) {
                Blue -> blue
                Cobalt -> indigo
                Green -> green
                Orange -> orange
                Red -> red
                MonochromeDark -> text
                MonochromeLight -> chipBackground
            }
            ButtonType2.Secondary -> when (this@ButtonColor2) {
                Blue -> blueAlpha20
                Cobalt -> indigoAlpha20
                Green -> greenAlpha20
                Orange -> orangeAlpha20
                Red -> redAlpha20
                MonochromeDark,
                MonochromeLight -> textAlpha08
            }
            ButtonType2.Tertiary -> Color.Transparent
        }
    }

    @Composable
    @ReadOnlyComposable
    fun getContentColor(type: ButtonType2): Color = with(BezierTheme.colors) {
        when (type) {
            ButtonType2.Primary,
            ButtonType2.Floating -> when (this@ButtonColor2) {
                MonochromeDark -> background
                MonochromeLight -> text
                else -> Color.White
            }
            ButtonType2.Secondary,
            ButtonType2.Tertiary -> when (this@ButtonColor2) {
                Blue -> blue
                Cobalt -> indigo
                Green -> green
                Orange -> orange
                Red -> red
                MonochromeDark -> text
                MonochromeLight -> subtext
            }
        }
    }
}

typealias ButtonColor = ButtonColor2
