/*
 * SortedList callback for string results that sorts case-insensitively and shifts every change
 * notification by headerSize, so SortedList index i reaches the adapter as position i +
 * headerSize; with one header, an insert at 0 is notified as position 1.
 */
package app.listselector

import androidx.recyclerview.widget.SortedListAdapterCallback
import app.recycler.RecyclingAdapter

class HeaderOffsetCallback(
    adapter: RecyclingAdapter<*>,
    private val headerSize: Int,
) : SortedListAdapterCallback<String>(adapter) {

    override fun compare(o1: String, o2: String): Int {
        return o1.lowercase().compareTo(o2.lowercase())
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        // Always false, so updateItemAt with an equal string still sends a change and the row
        // rebinds to show its selected state.
        return false
    }

    override fun areItemsTheSame(item1: String, item2: String): Boolean {
        // Items match only on exact equality, even though compare ignores case.
        return item1 == item2
    }

    override fun onChanged(position: Int, count: Int) {
        super.onChanged(position + headerSize, count)
    }

    override fun onInserted(position: Int, count: Int) {
        super.onInserted(position + headerSize, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        super.onMoved(fromPosition + headerSize, toPosition + headerSize)
    }

    override fun onRemoved(position: Int, count: Int) {
        super.onRemoved(position + headerSize, count)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        super.onChanged(position + headerSize, count, payload)
    }
}
