/*
 * Turns each button call into a ButtonItem and keeps them in call order, so callers read the list
 * through items afterwards.
 */
package app.bezier.component

import androidx.compose.runtime.Composable

// Collects the buttons declared through ButtonScope
class ButtonCollector : ButtonScope {
    private val _items = mutableListOf<ButtonItem>()
    val items: List<ButtonItem> get() = _items

    override fun button(
        text: @Composable () -> String,
        size: ButtonSize,
        type: ButtonType2,
        color: ButtonColor2,
        onClick: () -> Unit
    ) {
        // Duplicates are kept, and text stays an unevaluated composable lambda.
        _items.add(ButtonItem(text, size, type, color, onClick))
    }
}
