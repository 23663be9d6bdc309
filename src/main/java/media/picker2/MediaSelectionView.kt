/*
 * Extends the picker contract with callbacks for a selection cap and the running selected count.
 */
package media.picker2

interface MediaSelectionView : MediaPickerView {
    fun showSelectionLimit()

    fun updateSelectedCount(count: Int)
}
