/*
 * Stateless helpers for markdown block parsing that walk a lookahead text line by line and test
 * lines against markdown constraints. countLines and findNonBlankLine compare each next line's
 * constraints with the ones passed in, skipLines moves past lines without visible content, and
 * hasCodeIndent and isBlank inspect a single line.
 */
package markdown.listitem

import org.intellij.markdown.parser.constraints.MarkdownConstraints
import markdownconstraints.charsEaten
import markdownconstraints.extendsPrevious
import markdownconstraints.stripFrom
import markdownconstraints.upstreamWith
import markdownconstraints.withNextLineModifiers
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.MarkdownParsingException

/**
 * Helper functions for line-based processing of markdown blocks.
 */
object ListItemUtils {
    /**
     * Counts the consecutive lines, starting from a given position, that keep the given
     * constraints and have nothing but whitespace after them.
     *
     * Counting starts at 1 and stops at the end of the text, at the first line that does not
     * qualify, or once the count exceeds 4.
     *
     * @param pos The starting position; it must lie before the start of its line.
     * @param constraints The constraints every counted line has to keep.
     * @return The number of lines counted.
     * @throws MarkdownParsingException If the position's offset in its line is not -1.
     */
    fun countLines(
        pos: LookaheadText.Position,
        constraints: MarkdownConstraints,
    ): Int {
        // isValid steps st + 1 from the position, which lands on the first character after the
        // constraints only when the offset is -1.
        if (pos.offsetInCurrentLine != -1) {
            throw MarkdownParsingException("")
        }
        fun isValid(pos: LookaheadText.Position): Boolean {
            val currentConstraints = constraints.applyToNextLine(pos)
            val st = currentConstraints.charsEaten(pos.currentLine)
            // A line qualifies when its constraints continue the given ones and the constraints
            // either eat the whole line or leave only whitespace after their st characters.
            return currentConstraints.upstreamWith(constraints) &&
                (st >= pos.currentLine.length || pos.nextPosition(st + 1)?.charsToNonWhitespace() == null)
        }

        // The count includes the line that stops the loop: if two lines qualify and the third does
        // not, loops goes 1, 2, 3 and 3 is returned; if the first line fails, 1 is returned.
        var loops = 1
        var curPos = pos
        while (isValid(curPos)) {
            curPos = curPos.nextLinePosition() ?: break
            loops += 1
            // Checking after the increment caps the result at 5.
            if (loops > 4) break
        }
        return loops
    }

    /**
     * Finds the first line, starting from a given position, that is not blank once its
     * constraints are stripped.
     *
     * @param constraints The constraints the searched lines have to keep and extend.
     * @param pos The position to start the search from.
     * @return The position of the first non-blank line, or null if the constraints break first
     * or no such line exists.
     */
    fun findNonBlankLine(
        constraints: MarkdownConstraints,
        pos: LookaheadText.Position,
    ): LookaheadText.Position? {
        var pos = pos
        while (true) {
            val currentConstraints = constraints.withNextLineModifiers(pos)
            // Once the constraints no longer continue or extend the given ones, the search ends
            // with null even if the line has content.
            if (!currentConstraints.upstreamWith(constraints)) return null
            if (!currentConstraints.extendsPrevious(constraints)) return null
            if (!isBlank(currentConstraints.stripFrom(pos.currentLine))) {
                return pos
            }
            pos = pos.nextLinePosition() ?: return null
        }
    }

    /**
     * Skips `eolsToSkip - 1` lines from the starting position, then moves on past every line
     * without non-whitespace content.
     *
     * @param pos The starting position from which lines will be skipped.
     * @param eolsToSkip One more than the number of lines to skip.
     * @return The resulting position, or null if the text ends first.
     */
    fun skipLines(
        pos: LookaheadText.Position,
        eolsToSkip: Int,
    ): LookaheadText.Position? {
        var pos = pos
        // repeat runs zero times for eolsToSkip of 1 or less, so the scan starts on the current
        // line; with 3 it first moves down two lines.
        repeat(eolsToSkip - 1) {
            pos = pos.nextLinePosition() ?: return null
        }
        // The loop passes every line with no non-whitespace left from the current position, and
        // null comes back if the text ends first.
        while (pos.charsToNonWhitespace() == null) {
            pos = pos.nextLinePosition() ?: return null
        }
        return pos
    }

    /**
     * Determines whether the content at a given position is indented as code: either by at least
     * four characters after the constraints, or by a tab between the constraints and the position.
     *
     * @param pos The position in the text.
     * @param constraints The constraints that apply to the line.
     * @return True if the position has code indentation, false otherwise.
     */
    fun hasCodeIndent(
        pos: LookaheadText.Position,
        constraints: MarkdownConstraints,
    ): Boolean {
        val st = constraints.charsEaten(pos.currentLine)
        // Example: if the constraints eat 2 characters, any offset of 6 or more is code indent.
        if (pos.offsetInCurrentLine >= st + 4) return true
        val from = pos.offsetInCurrentLine
        // The range includes the character at the position itself and is empty when the position
        // lies before the end of the constraints.
        for (i in st..from) {
            if (pos.currentLine[i] == '\t') {
                return true
            }
        }
        return false
    }

    /**
     * Checks if the given text contains only blank characters (spaces or tabs).
     *
     * @param s The text to check.
     * @return `true` if the text contains only spaces or tabs, `false` otherwise.
     */
    fun isBlank(s: CharSequence): Boolean {
        for (ch in s) {
            // Only space and tab count as blank, so a line feed or other whitespace makes the text
            // non-blank; empty text counts as blank.
            if (ch != ' ' && ch != '\t') return false
        }
        return true
    }
}
