/*
 * Adds task-list handling to link processing. When the current item's constraints are
 * CheckBoxConstraints with isCheckbox set, process emits two production entries: one for the
 * enclosing list or quote and one for the box itself. Otherwise it defers to LinkProcessor.
 * Factory creates each processor with CheckBoxConstraints.EMPTY, so its constraints start out
 * checkbox-aware.
 */
package markdown.gfm

import app.htmllinks.LinkProcessor
import markdown.constraints.ListItemConstraints
import markdown.constraints.ListItemState
import markdown.constraints.ListItemUtils
import markdown.inline.Production
import markdown.listitem.ListItemMarker
import markdown.nodes.InlineNodeTypes
import markdown.parser.BlockParser
import markdown.parser.ConstraintsFactory
import markdown.parser.InlineProcessor
import org.intellij.markdown.parser.ProductionHolder
import markdown.rules.ListMarkerRule

class CheckBoxProcessor(
    productionHolder: ProductionHolder,
    constraintsBase: ListItemConstraints,
) : LinkProcessor(productionHolder, constraintsBase) {
    /**
     * Computed once per processor: the base rules, with ListMarkerRule appended last.
     */
    private val processors: List<ListItemMarker<InlineProcessor.Kind>> = super.rules() + listOf(
        ListMarkerRule(),
    )

    override fun rules(): List<ListItemMarker<InlineProcessor.Kind>> = processors

    override fun process(
        pos: BlockParser.Position,
        constraints: ListItemState,
        productionHolder: ProductionHolder,
    ) {
        // Any other constraints type, or an item without a box, is handled exactly as in
        // LinkProcessor.
        if (constraints !is CheckBoxConstraints || !constraints.isCheckbox) return super.process(pos, constraints, productionHolder)
        var i = pos.index()
        val text = pos.text()
        // Scans forward from the position to the first '['. If the text has none, the item is
        // processed as an ordinary one.
        while (i < text.length && text[i] != '[') i++
        if (i == text.length) return super.process(pos, constraints, productionHolder)
        // The first marker char picks the node type. '>' gives a block quote, '.' or ')' gives an
        // ordered list, and anything else, including no markers at all, gives an unordered list.
        val parentType: Char? = constraints.markerChars().firstOrNull()
        val nodeType = if (parentType == '>') {
            InlineNodeTypes.BLOCK_QUOTE
        } else if (parentType == '.' || parentType == ')') {
            InlineNodeTypes.ORDERED_LIST
        } else {
            InlineNodeTypes.UNORDERED_LIST
        }
        // checkBoxPos is the absolute index of the opening bracket. The box entry's end is that
        // index plus the marker offset, and is never allowed past pos.end().
        val checkBoxPos: Int = i
        val lineEnd = minOf(checkBoxPos + ListItemUtils.markerOffset(constraints, pos.text()), pos.end())
        productionHolder.add(
            listOf(
                Production.Entry(IntRange(pos.index(), checkBoxPos), nodeType),
                Production.Entry(IntRange(checkBoxPos, lineEnd), ExtensionTokenTypes.CHECK_BOX),
            ),
        )
    }

    object Factory : ConstraintsFactory {
        /**
         * Each call builds a new processor over the shared empty constraints.
         */
        override fun create(productionHolder: ProductionHolder): InlineProcessor<*> = CheckBoxProcessor(productionHolder, CheckBoxConstraints.EMPTY)
    }
}
