/*
 * Shows one thumbnail per File and highlights the one at selectedPosition. setFiles replaces the
 * whole list and redraws every row, while setSelectedPosition redraws only the old and the new
 * selected rows. Clicks go straight from the view holders to onThumbnailClick, and the adapter
 * never moves the selection itself, so the caller must call setSelectedPosition.
 */
package io.channel.plugin.android.activity.photo_album.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.base.adapter.BaseAdapter
import com.dordavel.channel.plugin.android.databinding.ChPluginItemPhotoAlbumThumbnailBinding
import com.dordavel.channel.plugin.android.model.rest.File

internal class PhotoAlbumThumbnailAdapter(
    private val onThumbnailClick: (File) -> Unit
) : BaseAdapter<PhotoAlbumThumbnailViewHolder>() {

    private val files = mutableListOf<File>()
    /**
     * setFiles does not check this against the new list size, so an out-of-range value leaves
     * every row unhighlighted.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: PhotoAlbumThumbnailViewHolder, position: Int) {
        val file = files[position]
        holder.bind(file, position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoAlbumThumbnailViewHolder {
        val binding = ChPluginItemPhotoAlbumThumbnailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PhotoAlbumThumbnailViewHolder(binding, onThumbnailClick)
    }

    fun setFiles(newFiles: List<File>, initialPosition: Int = 0) {
        files.clear()
        files.addAll(newFiles)
        selectedPosition = initialPosition
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // An out-of-range or unchanged position returns without a redraw, so moving from 2 to 2
        // does nothing.
        if (position < 0 || position >= files.size || position == selectedPosition) return
        val prev = selectedPosition
        selectedPosition = position
        // The previous row is rebound too so that it drops its highlight: moving from 1 to 3
        // rebinds rows 1 and 3 only.
        notifyItemChanged(prev)
        notifyItemChanged(selectedPosition)
    }
}
