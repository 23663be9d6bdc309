/*
 * Shows one already chosen item in a selector list. create inflates the row, and bindSelected
 * stores the item, shows it as the tag text and sets the check icon's visibility from the selected
 * flag. Tapping the row reports the stored item to the listener's onItemDeselected, and recycling
 * clears the stored item so later clicks do nothing.
 */
package app.ui.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.selection.SelectionListener
import com.dordavel.channel.desk.android.databinding.HolderListSelectorBinding

class SelectorViewHolder(
    itemView: View,
    selectionListener: SelectionListener?,
) : BaseViewHolder2<HolderListSelectorBinding>(itemView) {
    private var currentItem: String? = null

    companion object {
        fun create(
            parent: ViewGroup,
            selectionListener: SelectionListener?,
        ): SelectorViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.HOLDER_LIST_SELECTOR,
                parent,
                false,
            )
            return SelectorViewHolder(view, selectionListener)
        }
    }

    init {
        // Every tap reports a deselection, whatever the selected flag was at bind time.
        binding.root.setOnClickListener {
            currentItem?.also { item -> selectionListener?.onItemDeselected(item) }
        }
    }

    fun bindSelected(item: String, selected: Boolean) {
        // Unlike the add row, the item is stored untrimmed, so the listener gets exactly the bound
        // text.
        currentItem = item
        binding.tag.text = item

        binding.icon.apply {
            if (selected) {
                visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space in the layout.
                visibility = View.INVISIBLE
            }
        }
    }

    override fun onRecycled() {
        currentItem = null
    }
}
