/*
 * Renders ManagerOnlineItem rows in a RecyclerView, diffing each new list with
 * ManagerOnlineItem.DiffCallback. Every row holder receives the same action listener. The
 * presenter pushes lists through setItems.
 */
package com.dordavel.channel.desk.android.feature.teammates

import android.view.ViewGroup
import app.contract.TeammatesAdapterModel
import app.manager.list.ManagerOnlineItem
import app.manager.list.ManagerOnlineViewHolder
import app.manager.list.OnManagerActionListener
import app.recycler.ListRecyclingAdapter

class TeammatesAdapter(
    private val onManagerOnlineItemClickListener: OnManagerActionListener
) : ListRecyclingAdapter<
        ManagerOnlineItem,
        ManagerOnlineViewHolder>(ManagerOnlineItem.DiffCallback()),
    TeammatesAdapterModel {

    override fun onBindViewHolder(holder: ManagerOnlineViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerOnlineViewHolder {
        return ManagerOnlineViewHolder.create(parent, onManagerOnlineItemClickListener)
    }

    /**
     * commitCallback runs only after submitList has applied the list, so a scroll triggered from
     * it acts on the new rows.
     */
    override fun setItems(managerOnlineItems: List<ManagerOnlineItem>, commitCallback: () -> Unit) {
        submitList(managerOnlineItems) { commitCallback.invoke() }
    }
}
