/*
 * Declares a single callback for setting a checked or unchecked state.
 */
package checkable

interface Checkable {
    fun setChecked(checked: Boolean)
}
