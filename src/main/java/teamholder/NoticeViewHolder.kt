/*
 * The notice row of the assign-to-team picker; its layout holds the whole text, so it binds
 * nothing.
 */
package teamholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.HolderAssignToTeamNoticeBinding

class NoticeViewHolder(view: View) : AssignToTeamViewHolder<HolderAssignToTeamNoticeBinding>(view) {

    companion object {
        fun create(parent: ViewGroup) = NoticeViewHolder(
            HolderAssignToTeamNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
    }
}
