/*
 * Gives two families of fixed button measurements, one for the DalreLin toolbar and one for the
 * Ring toolbar, each chosen from the available box width by its own forBoxWidth. Toolbar reads
 * size for the button box, verticalPadding for the icon size, horizontalPadding and spacing for
 * the row padding, and width as the row's maximum width.
 */
package app.meet.toolbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface ButtonDimens {
    val verticalPadding: Dp
    val horizontalPadding: Dp
    val width: Dp
    val size: Dp
    val spacing: Dp

    enum class ButtonSize : ButtonDimens {
        Large {
            override val size = 64.dp
            override val verticalPadding = 24.dp
            override val horizontalPadding = 30.dp
            override val width = 414.dp
            override val spacing = 12.dp
        },
        Medium {
            override val size = 54.dp
            override val verticalPadding = 24.dp
            override val horizontalPadding = 20.dp
            override val width = 390.dp
            override val spacing = 10.dp
        },
        Small {
            override val size = 48.dp
            override val verticalPadding = 20.dp
            override val horizontalPadding = 20.dp
            override val spacing = 10.dp
            override val width = 320.dp
        };

        companion object {
            // A size is used once the box is wider than the next smaller size's width.
            fun forBoxWidth(boxMaxWidth: Dp): ButtonDimens {
                // Comparisons are strict: at 400dp, 390 < 400 gives Large; at exactly 390dp it
                // falls through to Medium, since 320 < 390; at 320dp or less it returns Small.
                if (Medium.width < boxMaxWidth) {
                    return Large
                }
                if (Small.width < boxMaxWidth) {
                    return Medium
                }
                return Small
            }
        }
    }

    enum class RingButtonSize : ButtonDimens {
        Large {
            override val size = 72.dp
            override val verticalPadding = 30.dp
            override val horizontalPadding = 30.dp
            override val width = 414.dp
            override val spacing = 30.dp
        },
        Medium {
            override val size = 64.dp
            override val verticalPadding = 24.dp
            override val horizontalPadding = 30.dp
            override val width = 390.dp
            override val spacing = 30.dp
        };

        companion object {
            fun forBoxWidth(boxMaxWidth: Dp): ButtonDimens {
                // With only two sizes, any width of 390dp or less gives Medium, however narrow the
                // box is.
                return if (Medium.width < boxMaxWidth) Large else Medium
            }
        }
    }
}
