/*
 * The checkbox as a view for layouts: it draws the Checkbox composable with its state, flips the
 * state when tapped and reports each new state to the listener set with setOnCheckChangedListener.
 * It also holds the states, shapes and variants the composable draws: Off shows an empty outlined
 * box, On a filled box with the check icon. Normal fills On with the accent colour.
 */
package io.channel.bezier.component

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.ui.theme.BezierTheme

class Checkbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Backed by Compose state, so setting it from view code redraws the box; setting it does not
     * call the listener.
     */
    var state by mutableStateOf(CheckboxState.Off)

    private var onCheckChangedListener: ((CheckboxState) -> Unit)? = null

    fun setOnCheckChangedListener(listener: (CheckboxState) -> Unit) {
        onCheckChangedListener = listener
    }

    /**
     * Sets the state and tells the listener, as a tap does.
     */
    fun updateState(newState: CheckboxState) {
        state = newState
        onCheckChangedListener?.invoke(newState)
    }

    @Composable
    override fun Content() {
        BezierTheme {
            Checkbox(state = state, onStateChange = ::updateState, enabled = isEnabled)
        }
    }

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
