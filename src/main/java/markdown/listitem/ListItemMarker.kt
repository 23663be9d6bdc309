/*
 * Declares what a block marker provides: matches decides whether the marker applies at a position
 * under the given constraints, and createProcessors builds the list item processors for it from
 * state info of the type chosen by the implementation. The companion holds two stateless helpers
 * that work on offsets within the current line.
 */
package markdown.listitem

import org.intellij.markdown.parser.constraints.MarkdownConstraints
import markdownconstraints.charsEaten
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.MarkerProcessor
import org.intellij.markdown.parser.ProductionHolder

/**
 * Represents a marker for a block in a markdown document.
 *
 * Implementations of this interface are responsible for identifying and
 * creating processors for specific markers during markdown parsing.
 *
 * @param T The type of state information passed when creating processors.
 */
public interface ListItemMarker<T : MarkerProcessor.StateInfo> {
    /**
     * Checks whether the current position and constraints match the requirements of this marker.
     *
     * @param pos The current position within the markdown document.
     * @param constraints The constraints that apply at the position.
     * @return True if the marker matches the current position and constraints, false otherwise.
     */
    public fun matches(
        pos: LookaheadText.Position,
        constraints: MarkdownConstraints,
    ): Boolean

    /**
     * Creates a list of [ListItemProcessor] instances based on the provided position, production holder,
     * and state information.
     *
     * @param pos The current position in the markdown parsing process.
     * @param productionHolder The holder for the generated markdown production during parsing.
     * @param stateInfo The current state information required for parsing.
     * @return A list of [ListItemProcessor] instances corresponding to the provided parameters.
     */
    public fun createProcessors(
        pos: LookaheadText.Position,
        productionHolder: ProductionHolder,
        stateInfo: T,
    ): List<ListItemProcessor>

    /**
     * Utility helpers for marker implementations.
     */
    public companion object ListItemMarkerUtils {
        /**
         * Checks if the position is at the start of the content after the constraints.
         *
         * @param pos The current position in the markdown document.
         * @param constraints The constraints that apply to the line.
         * @return True if the position is at the start of the content, false otherwise.
         */
        public fun isAtContentStart(
            pos: LookaheadText.Position,
            constraints: MarkdownConstraints,
        ): Boolean {
            // The content start is the first offset the constraints do not eat; e.g. if they eat 2
            // characters, only offset 2 counts, and any further indentation does not.
            val startContentPosition = constraints.charsEaten(pos.currentLine)
            return pos.offsetInCurrentLine == startContentPosition
        }

        /**
         * Skips up to 3 space characters starting from the given position `offset`.
         *
         * Three times, if the offset is inside the text and the character at it is a space,
         * the offset is incremented.
         *
         * @param text The input sequence of characters where spaces should be skipped.
         * @param offset The starting position within the sequence. Defaults to 0 if not specified.
         * @return The new offset position after skipping up to 3 space characters.
         */
        public fun skipSpaces(
            text: CharSequence,
            offset: Int = 0,
        ): Int {
            var newOffset = offset
            // The loop always runs three times; once a non-space or the end is reached, the
            // remaining passes change nothing, so only a leading run of spaces is skipped.
            for (i in 0..2) {
                // Examples: two spaces then x from offset 0 gives 2, five spaces from 0 give 3,
                // and a tab stops the skipping at once because only the space character matches.
                if (newOffset < text.length && text[newOffset] == ' ') {
                    newOffset += 1
                }
            }
            // An offset already at or past the end comes back unchanged.
            return newOffset
        }
    }
}
