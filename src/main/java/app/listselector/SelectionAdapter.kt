/*
 * RecyclerView adapter and SelectionStore in one: it holds the selected strings, the current
 * results in a SortedList, and the query. Position 0 is always a header row bound to the query,
 * and result rows follow, shifted by one through HeaderOffsetCallback. Every selection change
 * refreshes the matching result row, if it is shown, and reports the whole selection to the
 * listener.
 */
package app.listselector

import android.view.ViewGroup
import androidx.recyclerview.widget.SortedList
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import app.selection.MultiSelectionListener
import app.ui.selector.SelectorAddViewHolder
import app.ui.selector.SelectorViewHolder
import androidx.viewbinding.ViewBinding

class SelectionAdapter(private val listener: MultiSelectionListener, private val limitedSize: Int) :
        RecyclingAdapter<BaseViewHolder2<out ViewBinding>>(), SelectionStore {

    companion object {
        // A single header row sits above the sorted results.
        private val headerItems = listOf(0)
    }

    override val selected = arrayListOf<String>()

    /**
     * E.g. with limitedSize 3, three selected values make it full.
     */
    private fun isFull(): Boolean {
        return selected.size >= limitedSize
    }

    private val sortedItems = SortedList(
            String::class.java,
            HeaderOffsetCallback(this, headerItems.size),
    )

    private var query = ""

    init {
        // Announces the header row, which exists before any results arrive.
        notifyItemInserted(0)
    }

    override fun submitResults(values: List<String>, query: String) {
        // replaceAll re-sorts by the callback's order; the header is then rebound so it shows the
        // new query.
        sortedItems.replaceAll(values)
        this.query = query
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<out ViewBinding>, position: Int) {
        when (holder) {
            is SelectorAddViewHolder -> {
                holder.bind(query)
            }

            is SelectorViewHolder -> {
                // Result rows read at position minus header count, e.g. adapter position 3 shows
                // sortedItems[2].
                holder.bindSelected(
                        item = sortedItems[position - headerItems.size],
                        selected = sortedItems[position - headerItems.size] in selected,
                )
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): BaseViewHolder2<out ViewBinding> {
        return when (viewType) {
            0 -> {
                SelectorAddViewHolder.create(parent, listener)
            }

            else -> {
                SelectorViewHolder.create(parent, listener)
            }
        }
    }

    override fun getItemCount(): Int {
        return sortedItems.size() + headerItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets type 0, matching the header branch of onCreateViewHolder.
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    override fun removeValue(value: String) {
        selected.remove(value)
        // updateItemAt with an equal value still fires a change, because areContentsTheSame is
        // always false, so the row rebinds with its new state; values not in the results only
        // change the tags.
        sortedItems.indexOf(value).takeIf { it >= 0 }?.let {
            sortedItems.updateItemAt(it, value)
        }
        listener.onValuesSelected(selected)
    }

    override fun toggleValue(value: String) {
        // Removal is checked first, so deselecting works even at the limit; a blocked add returns
        // before any row update or selection callback.
        if (value in selected) {
            selected.remove(value)
        } else if (isFull()) {
            listener.onSelectionLimitReached(limitedSize)
            return
        } else {
            selected.add(value)
        }
        sortedItems.indexOf(value).takeIf { it >= 0 }?.let {
            sortedItems.updateItemAt(it, value)
        }
        listener.onValuesSelected(selected)
    }

    override fun addValue(value: String) {
        when {
            // When full, the limit callback fires before the duplicate check, so it also fires for
            // a value that is already selected.
            isFull() -> {
                listener.onSelectionLimitReached(limitedSize)
            }

            value !in selected -> {
                selected.add(value)
                sortedItems.indexOf(value).takeIf { it >= 0 }?.let {
                    sortedItems.updateItemAt(it, value)
                }
                listener.onValuesSelected(selected)
            }

            else -> {
                // no-op
            }
        }
    }

    override fun addAllValues(selectedValues: List<String>) {
        // Appends with no limit or duplicate check and leaves result rows alone; onCreate calls it
        // while selected is empty, so the passed list equals the selection.
        selected.addAll(selectedValues)
        listener.onValuesSelected(selectedValues)
    }
}
