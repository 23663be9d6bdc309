/*
 * Shows the filtered manager rows and lets the presenter replace them through setItems. DiffUtil
 * compares old and new lists by manager id and by the fields shown on screen, so only changed rows
 * rebind.
 */
package manager.selector

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.recycler.ListRecyclingAdapter
import app.ui.manager.ManagerSelectionItem
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import items.contract.ItemListView
import items.holder.ManagerItemViewHolder
import app.manager.list.OnManagerClickListener as ManagerClickListener

class ManagerSelectorAdapter(
    private val clickListener: ManagerClickListener
) : ListRecyclingAdapter<ManagerSelectionItem, ManagerItemViewHolder>(ManagerDiffCallback),
    ItemListView {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ManagerItemViewHolder.create(parent, clickListener)

    override fun onBindViewHolder(holder: ManagerItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.manager, item.selected)
    }

    /**
     * The callback goes to submitList, so the presenter's empty-message and scroll updates wait
     * until the list is submitted.
     */
    override fun setItems(items: List<ManagerSelectionItem>, callback: () -> Unit) {
        submitList(items) {
            callback()
        }
    }

    private object ManagerDiffCallback : DiffUtil.ItemCallback<ManagerSelectionItem>() {

        /**
         * Rows count as the same item when their manager ids match, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: ManagerSelectionItem, newItem: ManagerSelectionItem) =
            oldItem.manager.id == newItem.manager.id

        /**
         * A row rebinds only when the avatar, name, email, status emoji or checked state differs;
         * changes to other Manager fields do not redraw it. Example: selecting a manager changes
         * only selected, so only that row redraws.
         */
        override fun areContentsTheSame(oldItem: ManagerSelectionItem, newItem: ManagerSelectionItem): Boolean {
            return oldItem.manager.avatarUrl == newItem.manager.avatarUrl
                    && oldItem.manager.getName() == newItem.manager.getName()
                    && oldItem.manager.email == newItem.manager.email
                    && oldItem.manager.statusEmoji == newItem.manager.statusEmoji
                    && oldItem.selected == newItem.selected
        }
    }
}
