/*
 * Collects icon buttons in call order. On finish it appends DismissButton unless that is already
 * last, so the list ends with exactly one trailing dismiss entry.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class ButtonBuilder : IconButtonDialogButtonBuilder {

    private val buttons: MutableList<DialogItem> = ArrayList()

    override fun addButton(
            icon: ImageVector,
            text: @Composable () -> String,
            iconColor: @Composable () -> Color,
            textColor: @Composable () -> Color,
            onClick: () -> Unit
    ) {
        buttons.add(IconButtonDialogButton(icon, text, iconColor, textColor, onClick))
    }

    override fun finish() {
        // last() throws NoSuchElementException on an empty list, so at least one addButton must
        // come before finish.
        if (buttons.last() != DismissButton) {
            buttons.add(DismissButton)
        }
    }

    fun getButtons(): List<DialogItem> = buttons
}
