/*
 * Renders one follower row with the avatar, status, name, email, a badge for the current account
 * and an icon when the row is selected. bind stores the item so the click listener, set once in
 * init, can report it to the FollowerItemClickListener. onRecycled drops the item again.
 */
package app.followers

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.manager2.isCurrentAccount
import app.manager2.resolveStatus
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.HolderSelectFollowersManagerBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import followerlistener.FollowerClickListener

class SelectFollowersManagerHolder private constructor(
    view: View,
    listener: FollowerClickListener,
) : BaseViewHolder2<HolderSelectFollowersManagerBinding>(view) {
    companion object Factory {
        fun create(parent: ViewGroup, listener: FollowerClickListener): SelectFollowersManagerHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.holder_select_followers_manager, parent, false)
            return SelectFollowersManagerHolder(view, listener)
        }
    }

    init {
        // The handler reads item only when tapped, so a tap before bind or after onRecycled
        // reports nothing.
        binding.root.setOnClickListener {
            item?.let {
                listener.onFollowerClick(it)
            }
        }
    }
    private var item: FollowerItem? = null

    fun bind(item: FollowerItem) {
        this.item = item
        binding.avatar.setProfile(item.profile)
        binding.avatar.setStatusType(item.profile.resolveStatus(item.online != null))
        binding.secondaryText.text = item.profile.name
        if (item.profile.isCurrentAccount()) {
            binding.badge.visibility = VISIBLE
        } else {
            binding.badge.visibility = GONE
        }
        binding.primaryText.text = item.profile.email
        // INVISIBLE keeps the icon's space, so the row does not shift when the selection changes.
        // The badge above uses GONE, which collapses its space.
        if (item.isSelected) {
            binding.icon.visibility = VISIBLE
        } else {
            binding.icon.visibility = INVISIBLE
        }
    }

    /**
     * Clearing item stops a recycled row from reporting its old follower.
     */
    override fun onRecycled() {
        item = null
        binding.avatar.clear()
    }
}
