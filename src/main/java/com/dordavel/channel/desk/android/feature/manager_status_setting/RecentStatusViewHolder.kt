/*
 * Draws one recent-status row and reports taps on it. Binding keeps the entity and fills the text,
 * the clear-after label and the emoji image. It shows firstIcon when the row is pinned and
 * secondIcon when it is not. Click listeners are set once, in init, and read boundItem when
 * clicked. A tap on the row reports the status. A tap on firstIcon reports unpin (false), and a
 * tap on secondIcon reports pin (true). onRecycled clears boundItem and the emoji load, so taps on
 * a recycled holder do nothing.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.loadEmoji
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.bumptech.glide.Glide
import com.dordavel.channel.desk.android.databinding.HolderRecentStatusBinding
import com.dordavel.channel.desk.android.model.api.RecentStatus

class RecentStatusViewHolder(
    itemView: View,
    private val onClickPinListener: (status: RecentStatus, newPin: Boolean) -> Unit,
    private val onClickStatusListener: (status: RecentStatus) -> Unit
) : BaseViewHolder2<HolderRecentStatusBinding>(itemView) {
    /**
     * The listeners read this field at click time, so it must be set by bind before any tap can be
     * reported.
     */
    private var boundItem: RecentStatusEntity? = null

    fun bind(item: RecentStatusEntity) {
        boundItem = item

        binding.firstLabel.text = item.status.text
        binding.secondLabel.text = item.status.clearAfter.translation
        binding.thirdIcon.loadEmoji(item.status.emoji)
        // Exactly one of the two icons is visible. The visible icon decides which pin value a tap
        // sends.
        binding.firstIcon.visibility = if (item.isPinned) View.VISIBLE else View.GONE
        binding.secondIcon.visibility = if (item.isPinned) View.GONE else View.VISIBLE
    }

    override fun onRecycled() {
        boundItem = null
        // Cancels any pending emoji image load, so a late image cannot land on the next row that
        // reuses this holder.
        Glide.with(itemView).clear(binding.thirdIcon)
        binding.firstIcon.visibility = View.GONE
        binding.secondIcon.visibility = View.GONE
    }

    init {
        binding.root.setOnClickListener {
            boundItem?.status?.let {
                onClickStatusListener.invoke(it)
            }
        }

        binding.firstIcon.setOnClickListener {
            boundItem?.status?.let {
                onClickPinListener.invoke(it, false)
            }
        }
        binding.secondIcon.setOnClickListener {
            boundItem?.status?.let {
                onClickPinListener.invoke(it, true)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClickPinListener: (status: RecentStatus, newPin: Boolean) -> Unit,
            onClickStatusListener: (status: RecentStatus) -> Unit
        ): RecentStatusViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.holder_recent_status, parent, false)
            return RecentStatusViewHolder(view, onClickPinListener, onClickStatusListener)

        }
    }
}
