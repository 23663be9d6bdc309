/*
 * Contract for spans that can hand out an independent copy of themselves.
 */
package app.richtext2

interface ChatFilter {
    fun cloneSpan(): ChatFilter
}
