/*
 * A list adapter whose rows are told when the list recycles them.
 */
package io.channel.plugin.android.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.channel.plugin.android.base.view.BaseViewHolder

abstract class BaseListAdapter<T : Any, VH : BaseViewHolder<*>>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.recycle()
    }
}
