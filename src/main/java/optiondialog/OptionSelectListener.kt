/*
 * Callback contract that reports which option index was chosen.
 */
package optiondialog

interface OptionSelectListener {
    fun onOptionSelected(index: Int)
}
