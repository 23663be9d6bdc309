/*
 * Shows the managers taking part in a thread, one ManagerOnlineItem row each, diffed with
 * ManagerOnlineItem.DiffCallback. Taps and long presses go to the action listener; the manager
 * listener hears when the list leaves its RecyclerView. The presenter fills it through
 * AdapterModel.
 */
package app.thread.list

import adapter.AdapterModel
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.manager.list.ManagerOnlineItem
import app.manager.list.ManagerOnlineViewHolder
import app.manager.list.OnManagerActionListener
import app.recycler.ListRecyclingAdapter

class ManagerListAdapter(
    items: List<ManagerOnlineItem>?,
    private val actionListener: OnManagerActionListener,
    private val managerListener: ManagerListener,
) : ListRecyclingAdapter<ManagerOnlineItem, ManagerOnlineViewHolder>(ManagerOnlineItem.DiffCallback()),
    AdapterModel {

    init {
        // Null starts the list empty.
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerOnlineViewHolder =
        ManagerOnlineViewHolder.create(parent, actionListener)

    override fun onBindViewHolder(holder: ManagerOnlineViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun setItems(items: List<ManagerOnlineItem>) {
        submitList(items)
    }

    override fun clear() {
        submitList(emptyList())
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        managerListener.onClosed()
    }
}
