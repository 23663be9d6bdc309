/*
 * Recognises a setext heading underline on a line that stays inside the current constraints and
 * turns it into a SetextUnderlineBlock. createProcessors checks, in order, that nothing is
 * pending, that the constraints did not change, that the shared list-marker helper accepts the
 * position, and that the line's remaining text fits the pattern. extractText supplies that text by
 * offsetting the constraints to the cursor index and slicing the line with them.
 */
package app.markdown.block

import blocks.SetextUnderlineBlock
import constraints.Constraints
import constraints.isValid
import constraints.slice
import markdown.listitem.ListItemMarker
import markdown.listitem.ListItemProcessor
import org.intellij.markdown.parser.MarkerProcessor.StateInfo
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.LookaheadText.Position

class SetextUnderlineStart : ListItemMarker<StateInfo> {
    companion object {
        /**
         * Allows at most three leading spaces, then a run of only '-' or only '=', then trailing
         * spaces: "  ---  " matches, while "-=-" and "    ---" do not.
         */
        private val UNDERLINE_PATTERN = Regex("^ {0,3}(-+|=+) *$")
    }

    private fun extractText(
        pos: Position,
        constraints: Constraints,
    ): CharSequence? {
        // A position without text cannot be an underline, so null ends the match early.
        val text = pos.text ?: return null

        // create a new constraint, with offset from the point of iteration
        val newConstraint = constraints.withOffset(pos.index)
        // The offset constraints are only used if they are still valid against the originals;
        // otherwise null is returned and no block is made.
        if (newConstraint.isValid(constraints)) {
            return newConstraint.slice(text)
        }

        return null
    }

    override fun matches(pos: Position, constraints: Constraints): Boolean =
        false

    override fun createProcessors(
        pos: Position,
        productionHolder: ProductionHolder,
        stateInfo: StateInfo
    ): List<ListItemProcessor> {
        // doesn't work if there's an existing pending block for this constraints
        if (stateInfo.pending != null) {
            return emptyList()
        }

        val current = stateInfo.current
        val next = stateInfo.next

        // only applies when the next constraints are the current ones
        if (next != current) {
            return emptyList()
        }

        if (!ListItemMarker.Helpers.matches(pos, current)) {
            return emptyList()
        }

        val text = extractText(pos, current) ?: return emptyList()
        if (UNDERLINE_PATTERN.matches(text)) {
            return listOf(
                SetextUnderlineBlock(
                    constraints = current,
                    productionHolder = productionHolder,
                )
            )
        }
        return emptyList()
    }
}
