/*
 * One button that ButtonCollector took from a ButtonScope.button call, with its arguments as given.
 */
package app.bezier.component

import androidx.compose.runtime.Composable

data class ButtonItem(
    val text: @Composable () -> String,
    val size: ButtonSize,
    val type: ButtonType2,
    val color: ButtonColor2,
    val onClick: () -> Unit
)
