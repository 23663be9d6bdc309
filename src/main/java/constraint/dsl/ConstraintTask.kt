/*
 * Defers vertical links: linkTo only appends a lambda to the shared tasks list. No
 * ConstraintReference is touched until that list runs with a State. The constructor's index,
 * resolved for the State's layout direction, picks the horizontalConnectors row.
 */
package constraint.dsl

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.State

abstract class ConstraintTask(
    private val tasks: MutableList<(State) -> Unit>, private val index: Int
) : VerticalAnchorable {
    override fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp, goneMargin: Dp) {
        // The connector chosen by index and anchor.b(), both resolved for the layout direction,
        // links to anchor.a(), and its return value then receives margin through w and goneMargin
        // through y.
        tasks.add { state ->
            resolveReference(state).let { ref ->
                val layoutDirection = state.layoutDirection
                ConstraintSides.horizontalConnectors[ConstraintSides.resolveIndex(index, layoutDirection)][
                    ConstraintSides.resolveIndex(anchor.b(), layoutDirection)
                ].invoke(ref, anchor.a(), layoutDirection)
                    .w(margin).y(goneMargin)
            }
        }
    }

    abstract fun resolveReference(state: State): ConstraintReference
}
