/*
 * Adapter for the team picker that renders unassign, team and notice rows. Each item's type value
 * is its view type, and onCreateViewHolder maps that value back to a holder. Binding casts the
 * holder with as?, and notice rows bind nothing. The presenter pushes lists through setItems and
 * is called back once the list is committed.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.recycler.ListRecyclingAdapter
import teamcontract.AssignToTeamAdapterModel
import teamholder.AssignToTeamViewHolder
import teamholder.NoticeViewHolder
import teamholder.TeamViewHolder
import teamholder.UnassignViewHolder
import teamitem.AssignToTeamItem
import teamitem.NoticeItem
import teamitem.TeamItem
import teamitem.UnassignItem
import teamlistener.AssignToTeamItemListener

class AssignToTeamAdapter(private val listener: AssignToTeamItemListener) :
  ListRecyclingAdapter<AssignToTeamItem, AssignToTeamViewHolder<*>>(ItemDiffCallback()),
  AssignToTeamAdapterModel {

  override fun onBindViewHolder(holder: AssignToTeamViewHolder<*>, position: Int) {
    val item = getItem(position)
    when (item) {
      is UnassignItem -> (holder as? UnassignViewHolder)?.bind(item)
      is TeamItem -> (holder as? TeamViewHolder)?.bind(item)
      is NoticeItem -> {}
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignToTeamViewHolder<*> {
    return when (AssignToTeamItem.Type.fromValue(viewType)) {
      AssignToTeamItem.Type.Unassign -> UnassignViewHolder.create(parent, listener)
      AssignToTeamItem.Type.Team -> TeamViewHolder.create(parent, listener)
      AssignToTeamItem.Type.Notice -> NoticeViewHolder.create(parent)
    }
  }

  override fun getItemViewType(position: Int): Int {
    return getItem(position).type.value
  }

  override fun setItems(items: List<AssignToTeamItem>, commitCallback: () -> Unit) {
    // commitCallback is passed as the submitList commit callback, so it runs only after the new
    // list has been applied.
    submitList(items) { commitCallback() }
  }

  private class ItemDiffCallback : DiffUtil.ItemCallback<AssignToTeamItem>() {
    override fun areItemsTheSame(
      oldItem: AssignToTeamItem,
      newItem: AssignToTeamItem
    ): Boolean {
      // Rows are matched by key, so a team whose fields change is updated in place rather than
      // removed and re-added.
      return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(
      oldItem: AssignToTeamItem,
      newItem: AssignToTeamItem
    ): Boolean {
      return oldItem == newItem
    }

    override fun getChangePayload(
      oldItem: AssignToTeamItem,
      newItem: AssignToTeamItem
    ): Any {
      // A non-null payload marks every content change as partial, so RecyclerView can rebind the
      // same holder instead of cross-fading a new one.
      return true
    }
  }
}
