/*
 * Builds the block processors for a list item once the parser has moved into new, narrower
 * constraints. createProcessors reads the current and next constraints from the parser's StateInfo
 * and returns nothing unless every check passes. When all checks pass it returns a ListItemStart
 * followed by a ListItemBlock, or only the ListItemBlock when the parent is already a
 * ListItemStart, so a run of items shares one start.
 */
package app.markdown.block

import blocks.ListItemBlock
import blocks.ListItemStart
import constraints.Constraints
import markdown.listitem.ListItemMarker
import markdown.listitem.ListItemProcessor
import org.intellij.markdown.parser.MarkerProcessor.StateInfo
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.LookaheadText.Position

class ListMarkerStart : ListItemMarker<StateInfo> {
    /**
     * Treats the first constraint flag as the has-text marker and gives null when there are no
     * flags.
     */
    private fun Constraints.hasText(): Boolean? =
        flags.firstOrNull()

    override fun matches(pos: Position, constraints: Constraints): Boolean =
        false

    override fun createProcessors(
        pos: Position,
        productionHolder: ProductionHolder,
        stateInfo: StateInfo
    ): List<ListItemProcessor> {
        val current = stateInfo.current
        val next = stateInfo.next

        if (!ListItemMarker.Helpers.matches(pos, current)) {
            return emptyList()
        }

        // cannot parse list for the same current:constraints
        if (next == current) {
            return emptyList()
        }

        // cannot nest block quotes in a list
        if (next.text.firstOrNull() == '>') {
            return emptyList()
        }

        // Null counts the same as false here, so constraints without flags never open a list item.
        if (next.hasText() != true) {
            return emptyList()
        }

        val processors = mutableListOf<ListItemProcessor>()

        // a list start only if there isn't already one
        if (stateInfo.parent !is ListItemStart) {
            // Each processor takes the next production in order, so the start always gets the
            // earlier one: with a non-list parent the result is two processors, and under a
            // ListItemStart it is one.
            processors += ListItemStart(
                constraints = next,
                production = productionHolder.nextProduction(),
                tagChar = next.text.firstOrNull()!!,
            )
        }
        processors += ListItemBlock(
            constraints = next,
            production = productionHolder.nextProduction(),
        )
        return processors
    }
}
