/*
 * Shows the segment picker's rows through a diffing list adapter. The all-segments row uses view
 * type 0 and each segment row uses type 1, so onCreateViewHolder builds the matching holder and
 * onBindViewHolder binds it. A presenter pushes new lists through submitItems, and its callback
 * runs once the diff is committed.
 */
package app.segment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.recycler.ListRecyclingAdapter
import com.dordavel.channel.desk.android.databinding.HolderSegmentBinding
import com.dordavel.channel.desk.android.model.api.Segment

class SegmentAdapter(
    private val onClickAll: (Int) -> Unit,
    private val onClickSingleSegment: (Segment) -> Unit
) : ListRecyclingAdapter<SegmentItem, SegmentViewHolder>(SegmentDiffCallback()), SegmentListUpdater {

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        // The as? casts pair each item with the holder that getItemViewType chose for it, and a
        // mismatched pair binds nothing.
        when (val item = getItem(position)) {
            is AllSegmentItem -> {
                (holder as? AllSegmentViewHolder)?.bind(item)
            }
            is SingleSegmentItem -> {
                (holder as? SingleSegmentViewHolder)?.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        return when (viewType) {
            0 -> AllSegmentViewHolder(onClickAll, HolderSegmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> SingleSegmentViewHolder(onClickSingleSegment, HolderSegmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("not supported view type")
        }
    }

    /**
     * The codes returned here must be the ones onCreateViewHolder accepts, because any other code
     * makes it throw IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AllSegmentItem -> 0
            is SingleSegmentItem -> 1
        }
    }

    override fun submitItems(items: List<SegmentItem>, commitCallback: () -> Unit) {
        // commitCallback runs after the new list is applied, so follow-up work such as scrolling
        // sees the new rows.
        submitList(items) {
            commitCallback()
        }
    }

    private class SegmentDiffCallback : DiffUtil.ItemCallback<SegmentItem>() {

        /**
         * There is one all-segments row, so any two of them match. Segment rows match when their
         * segments are equal, and rows of different kinds never match.
         */
        override fun areItemsTheSame(oldItem: SegmentItem, newItem: SegmentItem): Boolean {
            when {
                oldItem is AllSegmentItem && newItem is AllSegmentItem -> {
                    return true
                }
                oldItem is SingleSegmentItem && newItem is SingleSegmentItem -> {
                    return oldItem.segment == newItem.segment
                }
                else -> {
                    return false
                }
            }
        }

        override fun areContentsTheSame(oldItem: SegmentItem, newItem: SegmentItem): Boolean {
            when {
                oldItem is AllSegmentItem && newItem is AllSegmentItem -> {
                    // The all-segments row always reports unchanged contents, so the diff never
                    // rebinds it.
                    return true
                }
                oldItem is SingleSegmentItem && newItem is SingleSegmentItem -> {
                    // Selection is compared too, so a row whose selection changes is rebound in
                    // place to show or hide its icon.
                    return oldItem.segment == newItem.segment && oldItem.isSelected == newItem.isSelected
                }
                else -> {
                    return false
                }
            }
        }
    }

    companion object {
        const val DEFAULT_ITEM_LIMIT = 8
    }
}
