/*
 * How the lounge header shows the booted channel, called again on each change: over the channel's
 * own colour the plain name, black on a light colour (brighter than 0.64, as the launcher reads it)
 * and white on a dark one; without a colour the channel's avatar and name.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.feature.lounge.screens.home.view.ChannelNameView
import io.channel.plugin.android.store.ChannelStore

fun bindChannelNameViewType(action: (ChannelNameView.Type) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel ->
        action(
            if (channel == null || channel.color.isNullOrEmpty()) {
                ChannelNameView.Type.Default(channel, channel?.name)
            } else {
                ChannelNameView.Type.EmptyCoverArea(
                    channelName = channel.name.orEmpty(),
                    themeColor = if (channel.brightness > 0.64) ChannelNameView.Color.AbsoluteBlack else ChannelNameView.Color.AbsoluteWhite,
                )
            }
        )
    }
