/*
 * Adapter of the assignee picker: header, "no assignee" and operator rows, each kind its own view
 * type. The presenter pushes rows through setItems and is called back once the list is committed.
 */
package assignadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.recycler.BaseViewHolder2
import app.recycler.ListRecyclingAdapter
import assigncontract.AssignAdapterModel
import assigncontract.AssignListener
import assignitem.AssignItem
import assignitem.ChannelProfileSettingState
import assignitem.HeaderItem
import assignitem.UnassignedItem

/**
 * Each AssignItem subtype gets its own view type number and holder class, and ListRecyclingAdapter
 * diffs each new list against the last. The three member functions must agree. The view type
 * picked for a position decides which holder class is created. onBindViewHolder then casts that
 * holder by the item's own type, so a mismatch between them skips the bind and leaves the row
 * showing its old content.
 */
class AssignAdapter(private val listener: AssignListener) :
    ListRecyclingAdapter<AssignItem, BaseViewHolder2<*>>(ItemDiffCallback()),
    AssignAdapterModel {

    /**
     * No else branch is needed because AssignItem is sealed, so a new row kind must be added here
     * and in both functions below.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HeaderItem -> TYPE_HEADER
        is UnassignedItem -> TYPE_UNASSIGNED
        is ChannelProfileSettingState -> TYPE_OPERATOR
    }

    /**
     * Any view type other than header or unassigned builds an operator holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<*> = when (viewType) {
        TYPE_HEADER -> AssigneeHeaderHolder.create(parent)
        TYPE_UNASSIGNED -> NoAssigneeHolder.create(parent, listener)
        else -> AssigneeOperatorHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<*>, position: Int) {
        when (val item = getItem(position)) {
            is HeaderItem -> (holder as? AssigneeHeaderHolder)?.bind(item)
            is UnassignedItem -> (holder as? NoAssigneeHolder)?.bind(item)
            is ChannelProfileSettingState -> (holder as? AssigneeOperatorHolder)?.bind(item)
        }
    }

    override fun setItems(items: List<AssignItem>, commitCallback: () -> Unit) {
        submitList(items) { commitCallback() }
    }

    /**
     * Rows match by key (for example an operator's manager id), so a row keeps its place across
     * searches and rebinds only when a field such as selected changes.
     */
    private class ItemDiffCallback : DiffUtil.ItemCallback<AssignItem>() {
        override fun areItemsTheSame(oldItem: AssignItem, newItem: AssignItem): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: AssignItem, newItem: AssignItem): Boolean = oldItem == newItem
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_UNASSIGNED = 1
        const val TYPE_OPERATOR = 2
    }
}
