/*
 * Change marks set by the watchers; an Insertion keeps the inserted text's length.
 */
package app.spans2

import android.text.NoCopySpan

sealed interface TextChangeSpan : NoCopySpan {
    data class Insertion(val type: InsertionType, val count: Int) : TextChangeSpan
    data class Replacement(val type: ReplacementType) : TextChangeSpan
}
