/*
 * The plug-in's RecyclerView, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.channel.plugin.android.view.base.ChannelThemedView

/**
 * The constructors default attrs to null and defStyleAttr to 0 for Java callers. The class adds no
 * behaviour beyond ChannelThemedView's default lookups.
 */
open class ChRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ChannelThemedView
