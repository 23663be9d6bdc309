/*
 * Keeps a SortedList of manager items ordered by ManagerOnlineItem.compareTo and reports its
 * changes to an adapter whose first headerSize positions hold other rows.
 */
package app.manager.list

import androidx.recyclerview.widget.SortedListAdapterCallback
import app.recycler.RecyclingAdapter

/**
 * Sorted list callback that shifts every adapter notification by [headerSize].
 */
class HeaderOffsetCallback(
    adapter: RecyclingAdapter<*>,
    private val headerSize: Int
) : SortedListAdapterCallback<ManagerOnlineItem>(adapter) {

    override fun compare(o1: ManagerOnlineItem?, o2: ManagerOnlineItem?): Int {
        return when {
            o1 == null && o2 == null -> 0
            // Null items sort before any real item.
            o1 == null -> -1
            o2 == null -> 1
            else -> o1.compareTo(o2)
        }
    }

    override fun onInserted(position: Int, count: Int) {
        // With headerSize 1, an insert at sorted index 0 is reported at adapter position 1.
        super.onInserted(position + headerSize, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        super.onRemoved(position + headerSize, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        super.onMoved(fromPosition + headerSize, toPosition + headerSize)
    }

    override fun onChanged(position: Int, count: Int) {
        super.onChanged(position + headerSize, count)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        super.onChanged(position + headerSize, count, payload)
    }

    override fun areItemsTheSame(item1: ManagerOnlineItem?, item2: ManagerOnlineItem?): Boolean {
        return item1?.manager?.id == item2?.manager?.id
    }

    override fun areContentsTheSame(oldItem: ManagerOnlineItem?, newItem: ManagerOnlineItem?): Boolean {
        // This is always false, so whenever an item with a matching id is added again, SortedList
        // reports it as changed and the row is rebound.
        return false
    }
}
