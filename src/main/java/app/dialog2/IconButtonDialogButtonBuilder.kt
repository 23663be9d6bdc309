/*
 * A builder for dialog icon buttons: call addButton for each entry, then finish. Omitted colours
 * default to Color.Unspecified.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import r3.b_2

interface IconButtonDialogButtonBuilder {

    fun addButton(
            icon: b_2,
            text: @Composable () -> String,
            iconColor: @Composable () -> Color = { Color.Unspecified },
            textColor: @Composable () -> Color = { Color.Unspecified },
            onClick: () -> Unit
    )

    fun finish()
}
