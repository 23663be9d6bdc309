/*
 * Supplies one ViewPager page per FileMeta, each showing the full-size image at that position and
 * sharing a single tap listener. instantiateItem inflates a page, starts an image load for its
 * URL, attaches the page to the container and returns the page's root view as its key.
 * isViewFromObject and destroyItem both rely on that key being the view itself.
 */
package io.channel.plugin.android.activity.photo_album.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.dordavel.channel.plugin.android.databinding.ChPluginItemPhotoAlbumBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.FileMeta
import com.dordavel.channel.plugin.android.view.external.photoview.PhotoViewAttacher

internal class PhotoAlbumPagerAdapter(
    private val context: Context,
    private val fileMetas: List<FileMeta>,
    private val onPhotoTapListener: PhotoViewAttacher.OnPhotoTapListener
) : PagerAdapter() {
    override fun getCount(): Int {
        return fileMetas.size
    }

    /**
     * Returns null for an out-of-range position instead of throwing, so the load below then
     * receives a null URL.
     */
    fun getItem(position: Int): FileMeta? {
        return fileMetas.getOrNull(position)
    }

    // Always rebuild pages when the data set changes
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key from instantiateItem is the page's root view, so comparing the view with the key
        // matches a page to itself.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ChPluginItemPhotoAlbumBinding
            .inflate(LayoutInflater.from(context), container, false)

        val photoView = binding.chImagePhotoAlbumPhotoView
        photoView.setOnPhotoTapListener(onPhotoTapListener)

        GlideManager
            .with(photoView.context)
            .load(getItem(position)?.url)
            .cacheOrigin()
            .dontAnimate()
            .into(photoView)

        // The binding was inflated without attaching, so this call is the only one that places the
        // page in the pager.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // instantiateItem only ever returns views, so a key of any other type is ignored.
        if (obj is View) {
            container.removeView(obj)
        }
    }
}
