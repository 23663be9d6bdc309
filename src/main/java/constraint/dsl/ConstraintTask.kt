/*
 * Defers vertical links: linkTo only appends a lambda to the shared tasks list. No
 * ConstraintReference is touched until that list runs with a State. The constructor's index
 * picks the verticalConnectors row.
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
        // The connector chosen by index and anchor.b() links to anchor.a(), and its return value
        // then receives margin through w and goneMargin through y.
        tasks.add { state ->
            resolveReference(state).let { ref ->
                ConstraintSides.verticalConnectors[index][anchor.b()].invoke(ref, anchor.a())
                    .w(margin).y(goneMargin)
            }
        }
    }

    abstract fun resolveReference(state: State): ConstraintReference
}
