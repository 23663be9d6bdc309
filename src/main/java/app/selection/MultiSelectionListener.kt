/*
 * Adds a selection-limit notice and a bulk list of selected values to the selection callbacks.
 */
package app.selection

interface MultiSelectionListener :
    SelectionListener {
    fun onSelectionLimitReached(limitedSize : Int)
    fun onValuesSelected(selectedValues: List<String>)
}
