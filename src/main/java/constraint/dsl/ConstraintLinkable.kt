/*
 * Links a constraint side to an anchor; both margins default to zero dp.
 */
package constraint.dsl

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

interface ConstraintLinkable {
    fun linkTo(
        anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
        margin: Dp = Dp(0f),
        goneMargin: Dp = Dp(0f)
    )
}
