/*
 * Sorts channels by name for the SortedList. Two entries are treated as the same channel when
 * their IDs match.
 */
package app.channellist

import androidx.recyclerview.widget.SortedListAdapterCallback
import app.compare.ComparisonUtils
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Channel

class ChannelDiffCallback(channelListAdapter: ChannelListAdapter) :
    SortedListAdapterCallback<Channel>(channelListAdapter) {
    override fun compare(channel: Channel?, channel2: Channel?): Int {
        // Null channels or names are passed through, so ComparisonUtils.compareName decides their
        // order.
        return ComparisonUtils.compareStrings(channel?.getName(), channel2?.getName())
    }

    override fun areItemsTheSame(channel: Channel?, channel2: Channel?): Boolean {
        // Two null channels compare as equal, because both IDs are null.
        return channel?.id == channel2?.id
    }

    override fun areContentsTheSame(channel: Channel?, channel2: Channel?): Boolean {
        // Always returns false, so every matched channel is reported as changed and rebound.
        return false
    }
}
