/*
 * Links a constraint side to an anchor; both margins default to zero dp.
 */
package constraint.dsl

import androidx.compose.ui.unit.Dp
import constraint.dsl.i_2

interface ConstraintLinkable {
    fun linkTo(
        anchor: i_2.c_2,
        margin: Dp = Dp(0f),
        goneMargin: Dp = Dp(0f)
    )
}
