/*
 * Holds the loader row shown after the clips. It wires the more-loader's click to loaderListener
 * once, when the holder is built. On each bind it only passes the current LoadState to the view.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.databinding.ItemChatClipMoreLoaderBinding
import com.dordavel.channel.desk.android.enumerate.LoadState

class ClipMoreLoaderViewHolder(
    itemView: View, private val loaderListener: () -> Unit
): BaseViewHolder2<ItemChatClipMoreLoaderBinding>(itemView) {

    companion object{
        fun create(parent: ViewGroup, loaderListener: () -> Unit): ClipMoreLoaderViewHolder {
            // attachToRoot is false because the RecyclerView adds the view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_clip_more_loader, parent, false)
            return ClipMoreLoaderViewHolder(view, loaderListener)
        }
    }

    init {
        binding.moreLoader.onMoreLoaderClickListener = {
            loaderListener.invoke()
        }
    }

    fun bindLoadState(loadState: LoadState){
        binding.moreLoader.applyLoadState(loadState)
    }
}
