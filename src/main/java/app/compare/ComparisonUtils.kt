/*
 * Provides null-aware three-way comparators for longs, strings, booleans and ints, plus membership
 * helpers, all as companion functions that return negative, zero or positive like a Comparator.
 * Long and string comparisons put nulls last unless nullToFront is set, while booleans always put
 * nulls last. String ordering applies two private rankings in turn, first one for whole strings
 * and then one for single characters.
 */
package app.compare

internal class ComparisonUtils {
    companion object Comparisons {
        fun compareLongs(lhs: Long?, rhs: Long?, nullToFront: Boolean = false): Int {
            if (lhs == null && rhs == null) return 0
            if (lhs == null) return if (nullToFront) -1 else 1
            if (rhs == null) return if (nullToFront) 1 else -1

            return when {
                lhs < rhs -> -1
                lhs == rhs -> 0
                else -> 1
            }
        }

        fun compareStrings(left: String?, right: String?): Int {
            return compareStringsNullable(left, right, false)
        }

        // Non-empty strings are compared char by char (space, then non-printable, then printable,
        // then case-insensitively); otherwise by rank: null, empty, non-empty.
        fun compareStringsNullable(left: String?, right: String?, nullToFront: Boolean): Int {
            return when {
                left == null && right == null -> 0
                left == null -> {
                    if (nullToFront) -1 else 1
                }
                right == null -> {
                    if (nullToFront) 1 else -1
                }
                else -> {
                    val leftRank = stringRank(left)
                    val rightRank = stringRank(right)
                    // The text is scanned only when both strings are non-empty; for example "a b"
                    // against "ab" differs at index 1, where ' ' ranks 0 and 'b' ranks 2, giving
                    // -2.
                    val comparison = if (leftRank == 2 && rightRank == 2) {
                        val length = minOf(left.length, right.length)
                        for (i in 0 until length) {
                            val l = left[i]
                            val r = right[i]
                            if (l != r) {
                                val rankDiff = charRank(l) - charRank(r)
                                if (rankDiff != 0) return rankDiff

                                // Letters that differ only in case give zero here and the scan
                                // moves on, so "Apple" and "apple" compare equal.
                                val caseDiff = l.lowercaseChar() - r.lowercaseChar()
                                if (caseDiff != 0) return caseDiff
                            }
                        }
                        // With an equal prefix the shorter string sorts first; the result is a raw
                        // difference, not limited to -1, 0 or 1.
                        left.length - right.length
                    } else {
                        // For example an empty string against a non-empty one gives 1 - 2 = -1, so
                        // empty sorts first.
                        leftRank - rightRank
                    }
                    comparison
                }
            }
        }

        /**
         * Orders true before false because the arguments are swapped in compareTo, and puts null
         * after both.
         */
        fun compareBooleans(b1: Boolean?, b2: Boolean?): Int {
            return when {
                b1 == null && b2 == null -> 0
                b1 == null -> 1
                b2 == null -> -1
                else -> b2.compareTo(b1)
            }
        }

        fun compareInts(lhs: Int, rhs: Int): Int {
            return when {
                lhs < rhs -> -1
                lhs == rhs -> 0
                else -> 1
            }
        }

        fun <E : Comparable<*>?> contains(target: E, values: List<E>): Boolean {
            return values.contains(target)
        }

        /**
         * Wraps the varargs as a list and delegates to the list overload, which matches by equals.
         */
        fun <E : Comparable<*>?> contains(target: E, vararg values: E): Boolean {
            val elements = values.asList()
            return contains(target, elements)
        }

        private fun charRank(ch: Char): Int {
            return when {
                ch == ' ' -> 0
                !ch.isPrintableAscii() -> 1
                else -> 2
            }
        }

        private fun stringRank(str: String?): Int {
            return when {
                str == null -> 0
                str.isEmpty() -> 1
                else -> 2
            }
        }

        private fun Char.isPrintableAscii(): Boolean {
            return code in 0x20..0x7E
        }
    }
}
