/*
 * Base of the plug-in's list rows that hold a view binding; context is the row's.
 */
package io.channel.plugin.android.base.view

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder as RecycledViewHolder

abstract class BaseViewHolder<T : ViewBinding>(
    val binding: T
) : RecycledViewHolder(binding.root) {

    val context: Context
        get() = itemView.context
}
