/*
 * A builder for dialog icon buttons: call addButton for each entry, then finish. Omitted colours
 * default to Color.Unspecified.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

interface IconButtonDialogButtonBuilder {

    fun addButton(
            icon: ImageVector,
            text: @Composable () -> String,
            iconColor: @Composable () -> Color = { Color.Unspecified },
            textColor: @Composable () -> Color = { Color.Unspecified },
            onClick: () -> Unit
    )

    fun finish()
}
