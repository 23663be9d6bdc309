/*
 * Defers vertical links: linkTo only appends a lambda to the shared tasks list. No
 * ConstraintReference is touched until that list runs with a y state. The constructor's index
 * picks the verticalConnectors row.
 */
package constraint.dsl

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.core.state.ConstraintReference
import constraint.dsl.i_2
import constraint.dsl.v_2
import constraint.dsl.y

abstract class ConstraintTask(
    private val tasks: MutableList<(y) -> Unit>, private val index: Int
) : v_2 {
    override fun linkTo(anchor: i_2.b_2, margin: Dp, goneMargin: Dp) {
        // The connector chosen by index and anchor.b() links to anchor.a(), and its return value
        // then receives margin through w and goneMargin through y.
        tasks.add { state ->
            resolveReference(state).let { ref ->
                ConstraintSides.verticalConnectors[index][anchor.b()].invoke(ref, anchor.a())
                    .w(margin).y(goneMargin)
            }
        }
    }

    abstract fun resolveReference(state: y): ConstraintReference
}
