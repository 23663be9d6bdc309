/*
 * The states, shapes and variants the Checkbox composable draws: Off shows an empty outlined box,
 * On a filled box with the check icon. Normal fills On with the accent colour.
 */
package io.channel.bezier.component

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.ui.theme.BezierTheme

object Checkbox {
    enum class CheckboxState(val borderWidth: Dp, @DrawableRes val iconRes: Int) {
        On(0.dp, DrawableIds.check),
        Off(1.5.dp, 0)
    }

    enum class CheckboxShape(val size: Dp, val cornerRadius: Dp) {
        Rectangle(20.dp, 6.dp),
        Circle(20.dp, 10.dp)
    }

    enum class CheckboxVariant {
        Normal;

        @Composable
        @ReadOnlyComposable
        fun color(shape: CheckboxShape, state: CheckboxState): Color =
            if (state == CheckboxState.On) BezierTheme.colors.accent else Color.Transparent
    }
}
