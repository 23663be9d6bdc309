/*
 * Displays one post log row. bind stores the entry and fills the type label, an optional icon, the
 * created date and the trimmed body. A tap passes the stored entry to the listener given at
 * creation. onRecycled drops the entry and clears the avatar, so a reused row keeps nothing from
 * the entry it showed before.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.databinding.HolderPostLogHistoryBinding
import com.dordavel.channel.desk.android.model.api.PostLog
import app.recycler.BaseViewHolder2
import app.util2.TimeUtils2 as TimeUtils
import app.extensions.translate

internal class PostLogViewHolder(
    itemView: View,
    listener: (PostLog) -> Unit,
) : BaseViewHolder2<HolderPostLogHistoryBinding>(itemView) {

    /**
     * The click listener is set once in init, so it reads this field to report whichever entry is
     * bound now; after recycling it is null and taps do nothing.
     */
    private var postLog: PostLog? = null

    init {
        binding.root.setOnClickListener {
            onItemClick(listener)
        }
    }

    private fun onItemClick(listener: (PostLog) -> Unit) {
        postLog?.run(listener)
    }

    fun bind(item: PostLog) {
        postLog = item

        binding.apply {
            titleText.text = item.type?.translationKey?.translate(context)

            avatar.also {
                val icon = item.type?.icon
                // An entry without a type icon hides the avatar. Setting it visible in the other
                // branch restores a reused row that an earlier entry had hidden.
                if (icon == null) {
                    it.isGone = true
                } else {
                    it.isVisible = true
                    it.setDefaultIcon(icon, true)
                }
            }

            // The date comes from TimeUtils.formatDate in its default format.
            dateText.text = TimeUtils.formatDate(item.createdAt)
            bodyText.text = item.body?.trim()
        }
    }

    override fun onRecycled() {
        postLog = null
        binding.avatar.clear()
    }

    companion object {

        fun create(parent: ViewGroup, listener: (PostLog) -> Unit): PostLogViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_post_log_history, parent, false)

            return PostLogViewHolder(view, listener)
        }
    }
}
