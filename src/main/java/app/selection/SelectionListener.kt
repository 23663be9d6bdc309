/*
 * Callbacks fired when a single string value is selected or deselected.
 */
package app.selection

interface SelectionListener {
    fun onItemSelected(value: String)
    fun onItemDeselected(value: String)
}
