/*
 * The colour the plug-in's screens give their navigation icons: the channel's own colour, or
 * black where the channel's colour is too light to read on a light bar (the launcher's light
 * threshold). Nothing is sent while there is no channel.
 */
package io.channel.plugin.android.selector

import android.content.Context
import android.graphics.Color
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.store.ChannelStore
import rx.functions.Action1

object ColorSelector {

    @JvmStatic
    fun bindChannelIconColor(context: Context, callback: Action1<ColorSpec>): Binder {
        return Binder1(ChannelStore.get().channelState).bind { channel ->
            if (channel != null) {
                val color = runCatching { Color.parseColor(channel.color) }.getOrNull()
                callback.call(
                    if (color == null || channel.brightness > 0.64) ColorSpec.BLACK else ColorSpec.Static(color)
                )
            }
        }
    }
}
