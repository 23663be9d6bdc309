/*
 * The ListAdapter counterpart of RecyclingAdapter: items are diffed with the given callback, and a
 * recycled holder first gets the default handling, then its own recycle.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

abstract class ListRecyclingAdapter<T : Any, VH : app.recycler.BaseViewHolder2<out ViewBinding>>(
        diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.recycle()
    }
}
