/*
 * Turns a vertical LinearLayout into a multi-select list in which each Checkable child toggles on
 * click. Indices follow the order in which Checkable children are added, the selection lives in a
 * hash set, and callers read it as a fresh list copy. Both a click and a bulk assignment update
 * the children's checked state and then notify onSelectChangeListener.
 */
package com.dordavel.channel.desk.android.custom.view.option_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import checkable.Checkable

class MultipleOptionController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var onOptionItemClickListener: ((Int, Boolean) -> Unit)? = null
    var onSelectChangeListener: ((ArrayList<Int>) -> Unit)? = null
    private val items = arrayListOf<Checkable>()
    /**
     * The getter returns a new copy in hash-set order, not click order. The setter drops duplicate
     * and out-of-range values: with 3 items, [2, 5, -1, 2] becomes {2}. It notifies the listener
     * even when the selection does not change.
     */
    var selectedIndices: ArrayList<Int>
        get() = arrayListOf<Int>().apply { addAll(selectedIndicesSet) }
        set(value) {
            val filteredValues = value.filter { it >= 0 && it < items.size }.toSet()
            selectedIndicesSet.clear()
            selectedIndicesSet.addAll(filteredValues)
            items.forEachIndexed { index, checkable ->
                checkable.setChecked(filteredValues.contains(index))
            }
            onSelectChangeListener?.invoke(selectedIndices)
        }
    private val selectedIndicesSet = hashSetOf<Int>()

    init {
        this.orientation = VERTICAL
    }

    private fun toggleSelection(clickedIndex: Int) {
        // Despite its name, this flag holds the new checked state: true when the click has just
        // selected the item.
        val isAlreadySelected: Boolean
        if (selectedIndicesSet.contains(clickedIndex)) {
            selectedIndicesSet.remove(clickedIndex)
            items[clickedIndex].setChecked(false)
            isAlreadySelected = false
        } else {
            selectedIndicesSet.add(clickedIndex)
            items[clickedIndex].setChecked(true)
            isAlreadySelected = true
        }
        // The per-item callback fires before the whole-selection callback, and both fire after the
        // set and the views are updated.
        onOptionItemClickListener?.invoke(clickedIndex, isAlreadySelected)
        onSelectChangeListener?.invoke(selectedIndices)
    }

    /**
     * The index counts only Checkable children in the order they are added, whatever position is
     * passed in. Non-Checkable children are laid out but never selectable, and the click listener
     * here replaces any listener the child already had.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is Checkable) {
            items.add(child)
            val newIndex = items.lastIndex
            child.setOnClickListener { toggleSelection(newIndex) }
        }
        super.addView(child, index, params)
    }
}
