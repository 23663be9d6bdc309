/*
 * RecyclerView adapter that keeps channels in a SortedList. The list is ordered and matched by
 * ChannelDiffCallback, which also reports changes back to this adapter. Each row is a
 * ChannelHolder that forwards clicks to the listener.
 */
package app.channellist

import android.view.ViewGroup
import androidx.recyclerview.widget.SortedList
import app.channellist.contract.ChannelListAdapterModel
import app.channellist.listener.ChannelClickListener
import io.channel.desk.android.domain.model.Channel
import feature.channel.holder.ChannelHolder
import app.recycler.RecyclingAdapter

class ChannelListAdapter(private val listener: ChannelClickListener) :
    RecyclingAdapter<ChannelHolder>(), ChannelListAdapterModel {
    /**
     * The callback receives this adapter, so changes to the sorted list notify the RecyclerView
     * directly.
     */
    private val channelList = SortedList<Channel>(
        Channel::class.java,
        ChannelDiffCallback(this)
    )

    override fun onBindViewHolder(channelHolder: ChannelHolder, i: Int) {
        // The not-null assertion assumes that positions passed in by RecyclerView are always
        // within the list's size.
        channelHolder.bindChannel(this.channelList.get(i)!!)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ChannelHolder {
        return ChannelHolder.create3(viewGroup, this.listener)
    }

    override fun getItemCount(): Int {
        return this.channelList.size()
    }

    override fun setChannels(channels: List<Channel>?) {
        // A null list is ignored, leaving the current rows unchanged.
        channels?.let {
            this.channelList.replaceAll(it)
        }
    }
}
