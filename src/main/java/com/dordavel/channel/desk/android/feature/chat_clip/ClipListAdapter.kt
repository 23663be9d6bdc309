/*
 * Base adapter for a paged clip list. The loaded clips fill positions 0 to size-1, and one extra
 * loader row always sits after them. Subclasses only supply the clip view holder. Appending clips
 * and changing the load state both keep the loader row at the end, and tapping that row calls
 * loaderListener.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.entity.ClipEntity

abstract class ClipListAdapter<T : ClipEntity> (
    private val loaderListener: () -> Unit

) : RecyclingAdapter<BaseViewHolder2<out ViewBinding>>(), ClipListView<T> {

    companion object

    private val items = arrayListOf<T>()
    private var loadState: LoadState = LoadState.Empty
    override fun getClipCount(): Int = items.size

    override fun addClips(clips: List<T>) {
        // New clips go after the old ones. For example, 3 clips plus 2 new gives an insert at 3 of
        // size 2, which pushes the loader row from position 3 to 5.
        val offset = items.size
        this.items.addAll(clips)
        notifyItemRangeInserted(offset, clips.size)
    }

    protected fun currentItems(): ArrayList<T> = items

    final override fun onBindViewHolder(holder: BaseViewHolder2<out ViewBinding>, position: Int) {
        // The position after the last clip holds the more-loader row
        if(position == items.size) {
            (holder as? ClipMoreLoaderViewHolder)?.bindLoadState(this.loadState)
        } else {
            (holder as? ClipViewHolder<T>)?.let {
                it.bind(this.items[position])
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<out ViewBinding> =
        if(viewType == 0) createClipViewHolder(parent)
        else ClipMoreLoaderViewHolder.create(parent, loaderListener)

    override fun setLoadState(loadState: LoadState) {
        this.loadState = loadState
        // Only the loader row, at index items.size, is redrawn.
        notifyItemChanged(items.size)
    }

    abstract fun createClipViewHolder(parent: ViewGroup): ClipViewHolder<T>

    /**
     * Even with no clips the count is 1, for the loader row.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * Type 1 marks the loader row and 0 a clip; onCreateViewHolder relies on these values.
     */
    override fun getItemViewType(position: Int): Int = if(position == items.size) 1 else 0
}
