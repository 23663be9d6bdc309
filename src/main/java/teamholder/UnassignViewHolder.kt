/*
 * The "no team" row: its check shows when no team is chosen, and a tap selects no team.
 */
package teamholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.databinding.HolderAssignToTeamUnassignBinding
import teamitem.UnassignItem
import teamlistener.AssignToTeamItemListener

class UnassignViewHolder(
    view: View,
    listener: AssignToTeamItemListener,
) : AssignToTeamViewHolder<HolderAssignToTeamUnassignBinding>(view) {

    init {
        // The click listener is set once at construction, and this row holds no id, so a tap
        // always reports null whatever item was bound last.
        itemView.setOnClickListener { listener.onTeamSelected(null) }
    }

    fun bind(item: UnassignItem) {
        // Only the check changes per item, so each rebind has to set it, or a reused holder would
        // keep the previous row's check.
        binding.image.isVisible = item.selected
    }

    companion object {
        fun create(parent: ViewGroup, listener: AssignToTeamItemListener) = UnassignViewHolder(
            HolderAssignToTeamUnassignBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            listener,
        )
    }
}
