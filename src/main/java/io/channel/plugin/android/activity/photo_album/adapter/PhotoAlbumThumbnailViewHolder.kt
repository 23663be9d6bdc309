/*
 * Binds one thumbnail view to a File by starting a centre-cropped image load and applying either
 * the selected or the unselected look. currentFile keeps the file from the latest bind, so the
 * click listener, set once in init, reports the file shown now rather than the one shown when the
 * holder was created. onRecycled clears the thumbnail's image request once the holder is recycled.
 */
package io.channel.plugin.android.activity.photo_album.adapter

import com.dordavel.channel.plugin.android.databinding.ChPluginItemPhotoAlbumThumbnailBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.File

import io.channel.plugin.android.base.view.BaseViewHolder

internal class PhotoAlbumThumbnailViewHolder(
    binding: ChPluginItemPhotoAlbumThumbnailBinding,
    private val onThumbnailClick: (File) -> Unit
) : BaseViewHolder<ChPluginItemPhotoAlbumThumbnailBinding>(binding) {

    private var currentFile: File? = null

    init {
        binding.root.setOnClickListener {
            // Until the first bind currentFile is null, and a click then does nothing.
            currentFile?.let { onThumbnailClick(it) }
        }
    }

    fun bind(file: File, isSelected: Boolean) {
        currentFile = file

        GlideManager
            .with(context)
            .load(file.url)
            .centerCrop()
            .into(binding.chImagePhotoAlbumThumbnail)

        with(binding) {
            // Both branches set the alpha and the border width, because a reused holder would
            // otherwise keep the look of its previous position. A border width of 0 hides the
            // border.
            if (isSelected) {
                chImagePhotoAlbumThumbnail.alpha = 1.0f
                chBorderPhotoAlbumThumbnailSelected.setBorderWidth(1f)
            } else {
                chImagePhotoAlbumThumbnail.alpha = 0.4f
                chBorderPhotoAlbumThumbnailSelected.setBorderWidth(0f)
            }
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        GlideManager
            .with(context)
            .clear(binding.chImagePhotoAlbumThumbnail)
    }
}
