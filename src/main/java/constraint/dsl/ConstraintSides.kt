/*
 * Holds lambdas that attach one side of a ConstraintReference to an anchor. They are indexed first
 * by the reference's own side, then by the anchor's side. Each connector first clears the links
 * that compete with the new one, so relinking a side replaces its constraint instead of stacking a
 * second one. resolveIndex turns negative start/end indices into array indices for the current
 * layout direction.
 */
package constraint.dsl

import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.state.ConstraintReference

object ConstraintSides {

    /**
     * Row 0 is the left side and row 1 the right side; column 0 links to the anchor's left, and
     * column 1 to its right.
     */
    val horizontalConnectors = arrayOf(
        arrayOf(
            { ref: ConstraintReference, anchor: Any, layoutDirection: LayoutDirection ->
                resetStartSide(ref, layoutDirection)
                ref.leftToLeft(anchor)
            },
            { ref: ConstraintReference, anchor: Any, layoutDirection: LayoutDirection ->
                resetStartSide(ref, layoutDirection)
                ref.leftToRight(anchor)
            },
        ),
        arrayOf(
            { ref: ConstraintReference, anchor: Any, layoutDirection: LayoutDirection ->
                resetEndSide(ref, layoutDirection)
                ref.rightToLeft(anchor)
            },
            { ref: ConstraintReference, anchor: Any, layoutDirection: LayoutDirection ->
                resetEndSide(ref, layoutDirection)
                ref.rightToRight(anchor)
            }
        )
    )

    /**
     * Row 0 is the top and row 1 the bottom; column 0 links to the anchor's top, and column 1 to
     * its bottom. Each lambda first clears the other link on the same side and the baseline.
     */
    val verticalConnectors = arrayOf(
        arrayOf(
            { ref: ConstraintReference, anchor: Any ->
                ref.topToBottom(null)
                ref.baselineToBaseline(null)
                ref.topToTop(anchor)
            }, { ref: ConstraintReference, anchor: Any ->
                ref.topToTop(null)
                ref.baselineToBaseline(null)
                ref.topToBottom(anchor)
            }),
        arrayOf(
            { ref: ConstraintReference, anchor: Any ->
                ref.bottomToBottom(null)
                ref.baselineToBaseline(null)
                ref.bottomToTop(anchor)
            },
            { ref: ConstraintReference, anchor: Any ->
                ref.bottomToTop(null)
                ref.baselineToBaseline(null)
                ref.bottomToBottom(anchor)
            }
        )
    )

    /**
     * All four top and bottom links are cleared, so the baseline link is the only vertical
     * constraint left.
     */
    private val baselineConnector = { ref: ConstraintReference, anchor: Any ->
        ref.topToTop(null)
        ref.topToBottom(null)
        ref.bottomToTop(null)
        ref.bottomToBottom(null)
        ref.baselineToBaseline(anchor)
    }

    private fun resetStartSide(ref: ConstraintReference, layoutDirection: LayoutDirection) {
        ref.leftToLeft(null)
        ref.leftToRight(null)
        // Besides the two left links, two more links are cleared through one-letter members. LTR
        // and RTL swap which pair is cleared, and resetEndSide clears the opposite pairs.
        when (layoutDirection) {
            LayoutDirection.Ltr -> {
                ref.G(null)
                ref.F(null)
            }
            LayoutDirection.Rtl -> {
                ref.m(null)
                ref.l(null)
            }
            else -> {}
        }
    }

    private fun resetEndSide(ref: ConstraintReference, layoutDirection: LayoutDirection) {
        ref.rightToLeft(null)
        ref.rightToRight(null)
        when (layoutDirection) {
            LayoutDirection.Ltr -> {
                ref.m(null)
                ref.l(null)
            }
            LayoutDirection.Rtl -> {
                ref.G(null)
                ref.F(null)
            }
            else -> {}
        }
    }

    // Maps a negative side index to a concrete one, depending on the layout direction.
    fun resolveIndex(index: Int, layoutDirection: LayoutDirection): Int {
        return if (index >= 0) {
            index
        } else {
            // In LTR, -2 becomes 0 and -1 becomes 1; in RTL, -1 becomes 0 and -2 becomes 1. The
            // same negative index therefore lands on opposite physical sides, while non-negative
            // indices pass through unchanged.
            if (layoutDirection == LayoutDirection.Ltr) {
                index + 2
            } else {
                -index - 1
            }
        }
    }
}
