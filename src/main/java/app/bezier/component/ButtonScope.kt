/*
 * Declares buttons through a receiver; each button call defaults to size L, Secondary and
 * MonochromeLight.
 */
package app.bezier.component

import androidx.compose.runtime.Composable

interface ButtonScope {
    fun button(
        text: @Composable () -> String,
        size: ButtonSize = ButtonSize.L,
        type: ButtonType2 = ButtonType2.Secondary,
        color: ButtonColor2 = ButtonColor2.MonochromeLight,
        onClick: () -> Unit
    )
}
