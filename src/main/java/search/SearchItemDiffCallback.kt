/*
 * Tells a sorted RecyclerView list how to order search items and when two items match, using each
 * item's own compareTo with the operands swapped.
 */
package search

import androidx.recyclerview.widget.SortedListAdapterCallback
import app.recycler.BaseViewHolder2
import app.util2.ChainedComparator
import io.channel.desk.android.domain.entity.SearchItem
import androidx.viewbinding.ViewBinding
import search.adapter.SearchItemAdapter

internal class SearchItemDiffCallback<H: BaseViewHolder2<out ViewBinding>, T: SearchItem<T>>(private val adapter: SearchItemAdapter<H, T>): SortedListAdapterCallback<T>(adapter) {

    // Items are ordered descending by their natural order
    override fun compare(o1: T, o2: T) = ChainedComparator.of(o1, o2)
        .addComparator { o1, o2 -> o2.compareTo(o1) }
        .compare()

    /**
     * Identity and content checks both rest on compare, so two distinct items that compare equal
     * are treated as the same unchanged item.
     */
    override fun areItemsTheSame(item1: T, item2: T) = compare(item1, item2) == 0

    override fun areContentsTheSame(oldItem: T, newItem: T) = compare(oldItem, newItem) == 0
}
