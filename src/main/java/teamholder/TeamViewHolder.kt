/*
 * A team row: the team's emoji icon, its name and member count, and a check when it is the chosen
 * team. A tap selects the team it holds at that moment.
 */
package teamholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extensions.loadEmoji
import app.extensions.translate
import com.dordavel.channel.desk.android.databinding.HolderAssignToTeamTeamBinding
import teamitem.TeamItem
import teamlistener.AssignToTeamItemListener

class TeamViewHolder(
    view: View,
    listener: AssignToTeamItemListener,
) : AssignToTeamViewHolder<HolderAssignToTeamTeamBinding>(view) {

    private var teamId: String? = null

    init {
        itemView.setOnClickListener { teamId?.let { listener.onTeamSelected(it) } }
    }

    fun bind(item: TeamItem) {
        teamId = item.team.id
        binding.firstImage.loadEmoji(item.team.icon)
        binding.firstText.text = item.team.name
        binding.secondText.text = "unit.people_count".translate(context).format(item.team.managerIds?.size ?: 0)
        binding.secondImage.isVisible = item.selected
    }

    companion object {
        fun create(parent: ViewGroup, listener: AssignToTeamItemListener) = TeamViewHolder(
            HolderAssignToTeamTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            listener,
        )
    }
}
