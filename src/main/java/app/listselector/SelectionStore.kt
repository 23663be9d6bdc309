/*
 * Selection state the presenter drives; SelectionAdapter implements it, and selected exposes the
 * mutable list itself.
 */
package app.listselector

interface SelectionStore {
    val selected: ArrayList<String>
    fun submitResults(values: List<String>, query: String)
    fun removeValue(value: String)
    fun toggleValue(value: String)
    fun addValue(value: String)
    fun addAllValues(selectedValues: List<String>)
}
