/*
 * Feeds owner-manager rows into a RecyclerView. It implements ManagerListSink so the presenter can
 * push ManagerOnlineItem lists; these go to submitList and are diffed with
 * ManagerOnlineItem.DiffCallback. Each new view holder gets the two click callbacks passed to the
 * adapter. Binding reads the item at the given position.
 */
package com.dordavel.channel.desk.android.feature.none_permission

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.HolderOwnerManagerBinding
import io.channel.desk.android.domain.model.Manager
import app.manager.list.ManagerOnlineItem
import app.recycler.ListRecyclingAdapter

class OwnerManagerAdapter(
    private val onClickOwnerManager: (Manager) -> Unit,
    private val onClickManagerAvatar: (Manager) -> Unit
) : ListRecyclingAdapter<ManagerOnlineItem, OwnerManagerViewHolder>(ManagerOnlineItem.DiffCallback()),
    ManagerListSink {
    override fun onBindViewHolder(holder: OwnerManagerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OwnerManagerViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        val binding = HolderOwnerManagerBinding.inflate(inflater, parent, false)
        return OwnerManagerViewHolder(
            binding.root,
            onClickOwnerManager,
            onClickManagerAvatar
        )
    }

    override fun submitManagers(managerOnlineItems: List<ManagerOnlineItem>) {
        submitList(managerOnlineItems)
    }
}
