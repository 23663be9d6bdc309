/*
 * Shows the presenter's team rows plus a notice row in a RecyclerView and diffs each new list
 * against the previous one. Each item's type code serves as its view type, which selects the
 * binding and holder to inflate. Only team rows receive data and the click callback.
 */
package com.dordavel.channel.desk.android.feature.teams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dordavel.channel.desk.android.databinding.HolderTeamBinding
import com.dordavel.channel.desk.android.databinding.HolderTeamNoticeBinding
import contract.TeamsAdapterModel
import io.channel.desk.android.domain.model.Team
import app.recycler.ListRecyclingAdapter
import app.teamlist.BindingViewHolder
import app.teamlist.NoticeItem
import app.teamlist.NoticeItemHolder
import app.teamlist.TeamItem
import app.teamlist.TeamItemHolder
import app.teamlist.TeamListItem

class TeamsAdapter(
    private val onTeamClickListener: (Team) -> Unit
) : ListRecyclingAdapter<TeamListItem, BindingViewHolder<*>>(TeamDiffCallback()),
    TeamsAdapterModel {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        // fromCode must accept every code that getItemViewType returns, because the view type is
        // the item's own type code.
        return when (TeamListItem.ItemType.fromCode(viewType)) {
            TeamListItem.ItemType.Team -> {
                HolderTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .run { TeamItemHolder.create(this, onTeamClickListener) }
            }

            TeamListItem.ItemType.Notice -> {
                HolderTeamNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .run { NoticeItemHolder.create(this) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.code
    }


    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // Notice rows need no data for their position. A team item whose holder is not a
        // TeamItemHolder is left unbound.
        when (val item = getItem(position)) {
            is TeamItem -> (holder as? TeamItemHolder)?.bindTeam(item.team)
            is NoticeItem -> Unit
        }
    }

    override fun setItems(teams: List<TeamListItem>, commitCallback: () -> Unit) {
        // The callback runs only after the diffed list has been committed, so follow-up work sees
        // the new rows.
        submitList(teams) { commitCallback() }
    }

    private class TeamDiffCallback : DiffUtil.ItemCallback<TeamListItem>() {
        override fun areItemsTheSame(oldItem: TeamListItem, newItem: TeamListItem): Boolean {
            // Identity is decided by key, so a team that changed but kept its key is treated as an
            // update rather than a removal and an insertion.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: TeamListItem, newItem: TeamListItem): Boolean {
            return oldItem == newItem
        }
    }
}
