/*
 * Declares buttons through a receiver; each button call defaults to size L, Secondary and
 * MonochromeLight. addButton is the same call under the name the dialogs use.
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

    fun addButton(
        text: @Composable () -> String,
        size: ButtonSize = ButtonSize.L,
        type: ButtonType2 = ButtonType2.Secondary,
        color: ButtonColor2 = ButtonColor2.MonochromeLight,
        onClick: () -> Unit
    ) = button(text, size, type, color, onClick)
}
