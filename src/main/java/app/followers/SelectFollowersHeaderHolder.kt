/*
 * Shows a section title in the followers list: the factory inflates the header layout without
 * attaching it to the parent, and bind copies the item's title into the label.
 */
package app.followers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.HolderSelectFollowersHeaderBinding

class SelectFollowersHeaderHolder private constructor(
    itemView: View
) : BaseViewHolder2<HolderSelectFollowersHeaderBinding>(itemView) {
    companion object Factory {
        fun create(parent: ViewGroup): SelectFollowersHeaderHolder {
            // Passing false for attachToRoot applies the parent's layout params while leaving the
            // list to attach the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.holder_select_followers_header, parent, false)
            return SelectFollowersHeaderHolder(view)
        }
    }

    fun bind(item: SectionItem) {
        binding.label.title = item.title
    }
}
