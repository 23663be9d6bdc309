/*
 * Displays one channel as a list row. create3 inflates the row and builds the holder, and
 * bindChannel fills in the avatar, name and optional domain, then looks up badge counts in a
 * coroutine. The channel field links binding and clicks, because a tap forwards whichever channel
 * was bound last.
 */
package feature.channel.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.ItemChannelBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import app.entrypoint.EntryPoints
import app.di3.AppComponent
import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.launch
import app.channellist.listener.ChannelClickListener
import app.recycler.BaseViewHolder2
import app.res.LayoutIds

class ChannelHolder(itemView: View, private val listener: ChannelClickListener?) : BaseViewHolder2<ItemChannelBinding>(itemView) {

    private var channel: Channel? = null
    /**
     * Resolved once per holder from the view's context, then reused by every bind's badge lookup.
     */
    private val component: AppComponent = EntryPoints.fromContext(context, AppComponent::class.java)

    init {
        binding.root.setOnClickListener { onItemClick() }
    }

    fun bindChannel(channel: Channel) {
        this.channel = channel

        // Badges are zeroed first so a reused row does not keep showing an earlier channel's
        // counts while the lookup runs.
        binding.alert.updateBadges(0, 0)
        binding.avatar.setProfile(channel)

        binding.descriptionText.text = channel.getName()

        val nameText = binding.nameText
        val domain = channel.domain

        // A null domain removes the line with GONE, which also frees its space, rather than
        // leaving empty text.
        if (domain == null) {
            nameText.visibility = View.GONE
        } else {
            nameText.visibility = View.VISIBLE
            nameText.text = domain
        }

        // Load the badge counts for this channel; fall back to zero when there is none
        getScope().launch {

            val component = this@ChannelHolder.component

            val badge = component.cacheManager()
                .invoke(channel.id)

            if(badge != null) {
                binding.alert.updateBadges(badge.alert, badge.unread)
            }  else {
                binding.alert.updateBadges(0, 0)
            }
        }
    }

    private fun onItemClick() {

        // Taps before the first bindChannel are ignored because channel starts as null.
        val channel = channel ?: return

        listener?.onChannelClick(channel)
    }

    companion object {

        fun create3(parent: ViewGroup, listener: ChannelClickListener?): ChannelHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_channel, parent, false)

            return ChannelHolder(view, listener)
        }
    }
}
