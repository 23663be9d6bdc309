/*
 * Shows the list row that offers to add the text the user typed. create inflates the row layout,
 * and bind stores the trimmed text, formats the label from a resolved string and collapses the row
 * to zero height when the text is empty. A click sends the stored text to the selection listener's
 * onItemSelected, and recycling clears that text.
 */
package app.ui.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.ifTrue
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.selection.SelectionListener
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.databinding.HolderListSelectorAddBinding

/**
 * Renders the row that offers to add the entered item.
 */
class SelectorAddViewHolder(
    itemView: View,
    selectionListener: SelectionListener?,
) : BaseViewHolder2<HolderListSelectorAddBinding>(itemView) {
    /**
     * Holds the trimmed text from the last bind; it is null before the first bind and after
     * recycling.
     */
    private var currentItem: String? = null

    companion object {
        fun create(
            parent: ViewGroup,
            selectionListener: SelectionListener?,
        ): SelectorAddViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.HOLDER_LIST_SELECTOR_ADD,
                parent,
                false,
            )
            return SelectorAddViewHolder(view, selectionListener)
        }
    }

    init {
        binding.root.setOnClickListener {
            // A click while currentItem is null does nothing, so a recycled row never reports a
            // stale item.
            currentItem?.also { item -> selectionListener?.onItemSelected(item) }
        }
    }

    fun bind(item: String) {
        currentItem = item.trim()

        // Set height of the container to 0 so it doesn't show when empty.
        val container = binding.root
        val layoutParams = container.layoutParams
        // Without layout params the height is left unchanged.
        if (layoutParams != null) {
            layoutParams.height = item.isNotBlank().ifTrue(ViewGroup.LayoutParams.WRAP_CONTENT, 0)
            container.layoutParams = layoutParams
        }

        // The resolved string is used as a format pattern, with the trimmed item as its only
        // argument.
        binding.text.text = String.format(
            resolveString(
                Defaults.strings().base().base().textRes(),
                itemView.context),
            item.trim())
    }

    override fun onRecycled() {
        super.onRecycled()
        currentItem = null
    }
}
