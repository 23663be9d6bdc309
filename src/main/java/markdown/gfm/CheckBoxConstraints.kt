/*
 * Extends list-item constraints so that a list item remembers whether it opens with a GFM task box
 * such as "[x]". match spots the box after the list marker and records it by shifting the marker's
 * type char. toggleLastType undoes that shift and stores the result as isCheckbox, which
 * CheckBoxProcessor reads. emptyConstraints returns EMPTY, so resets stay within this subclass.
 */
package markdown.gfm

import markdown.constraints.ListItemConstraints
import markdown.parser.BlockParser

class CheckBoxConstraints(
    indents: IntArray,
    types: CharArray,
    isExplicit: BooleanArray,
    charsEaten: Int,
    val isCheckbox: Boolean,
) : ListItemConstraints(indents, types, isExplicit, charsEaten) {

    override fun emptyConstraints(): ListItemConstraints = EMPTY

    override fun toggleLastType(
        indents: IntArray,
        types: CharArray,
        isExplicit: BooleanArray,
        charsEaten: Int,
    ): ListItemConstraints {
        // Mutates the caller's types array in place; the array must hold at least one entry.
        val checkbox = types[types.size - 1]
        val ltype = unmarkType(checkbox)
        types[types.size - 1] = ltype
        return CheckBoxConstraints(
            indents = indents,
            types = types,
            isExplicit = isExplicit,
            charsEaten = charsEaten,
            isCheckbox = checkbox != ltype,
        )
    }

    override fun match(pos: BlockParser.Position): ListItemConstraints.Match? {
        val match = super.match(pos) ?: return null
        val s = pos.text()
        var i = pos.index() + match.length()
        // Skip whitespace after the list marker, then look for "[x]", "[X]" or "[ ]".
        while (i < s.length && (s[i] == ' ' || s[i] == '\t')) i++
        if (i + 3 <= s.length && s[i] == '[' && s[i + 2] == ']' && (s[++i] == 'x' || s[i] == 'X' || s[i] == ' ')) {
            // The third argument keeps the plain marker's own match length, so only the first two
            // values change for a box.
            return ListItemConstraints.Match(
                i + 2 - pos.index(),
                markType(match.type()),
                match.length(),
            )
        }
        return match
    }

    companion object {
        /**
         * Has no levels, zero chars eaten and no box; CheckBoxProcessor.Factory starts every
         * processor from it.
         */
        val EMPTY = CheckBoxConstraints(intArrayOf(), charArrayOf(), booleanArrayOf(), 0, false)

        // Checkbox list types are stored as the plain marker char shifted by 100.
        private fun markType(originalType: Char): Char = (originalType.code + 100).toChar()

        private fun unmarkType(checkboxType: Char): Char {
            // Codes below 128 are taken as unmarked and returned as they are. A marked '-' is 145,
            // which unmarks back to 45.
            if (checkboxType.code < 128) return checkboxType
            return (checkboxType.code - 100).toChar()
        }
    }
}
