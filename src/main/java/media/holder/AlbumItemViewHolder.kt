/*
 * Builds and binds a square grid tile for one media row. create wraps the inflated item layout in
 * a WidthBasedSquareFrameLayout. bind fills the duration badge and starts the image load, and
 * bindSelection adds the selection number and overlay state on top of bind. The bound row is kept
 * in currentItem, so the single root click listener always reports the row the holder currently
 * shows.
 */
package media.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.GlideProvider
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.resources.ResourceIdsB
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.custom.view.frame.WidthBasedSquareFrameLayout
import com.dordavel.channel.desk.android.databinding.ItemAlbumBinding
import media.ListItem
import media2.MediaItemListener
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AlbumItemViewHolder(
    private val itemView: View,
    private val listener: MediaItemListener?,
) : BaseViewHolder2<ItemAlbumBinding>(itemView) {

    companion object Factory {

        fun create(
            parent: ViewGroup,
            listener: MediaItemListener?,
        ): AlbumItemViewHolder {
            val context = parent.context

            val inflater = LayoutInflater.from(parent.context)
            val rootView = WidthBasedSquareFrameLayout(context)
            // The view is inflated against rootView with attachToRoot false, which gives it layout
            // params for that parent. It is then added by hand below, so the holder's view is the
            // square wrapper rather than the inflated layout.
            val itemView = inflater.inflate(LayoutIds.item_album, rootView, false)
            // A 1 dp inset on every side leaves a 2 dp gap where two tiles meet.
            val padding = FormatUtils2.dpToPx(context, 1)
            itemView.setPadding(padding, padding, padding, padding)
            rootView.addView(itemView)
            return AlbumItemViewHolder(rootView, listener)
        }

        private const val GONE_VISIBILITY = View.GONE
    }

    private var currentItem: ListItem.MediaRow? = null

    /**
     * Clicks that arrive before the first bind find currentItem null and are dropped.
     */
    private fun onItemClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val item = currentItem
        if (item != null) {
            listener?.onMediaItemClick(item)
        }
    }

    init {
        binding.root.setOnClickListener(::onItemClicked)
    }

    fun bind(item: ListItem.MediaRow) {
        currentItem = item

        val badgeContainer = binding.badgeContainer
        val titleText = FormatUtils2.formatDuration(item.media.duration)

        // A null duration hides the whole badge; the old title text stays set but is not shown.
        if (titleText == null) {
            badgeContainer.setVisibility(GONE_VISIBILITY)
        } else {
            badgeContainer.setVisibility(View.VISIBLE)
            binding.titleText.text = titleText
        }

        val androidContext = context

        // The image loads only with an Activity that is not finishing. Any other context skips the
        // load and leaves binding.image as it was.
        val activity = androidContext as? Activity

        // Skip image loading when the hosting activity is finishing.
        if (activity != null) {
            if (!activity.isFinishing) {
                GlideProvider.getGlide(androidContext)
                    ?.load(item.media.uri)
                    ?.centerCrop()
                    ?.diskCacheStrategy(DiskCacheStrategy.NONE)
                    ?.placeholder(ResourceIdsB.mediaPlaceholder)
                    ?.error(ResourceIdsB.mediaPlaceholder)
                    ?.into(binding.image)
            }
        }
    }

    fun bindSelection(item: ListItem.MediaRow, index: Int) {
        bind(item)
        val subtitleText = binding.subtitleText

        // Only a positive index counts as selected. Index 3 shows "3" and selects the overlay,
        // while index 0 hides the subtitle and clears the overlay, though its text is still set to
        // "0".
        if (index > 0) {
            subtitleText.visibility = View.VISIBLE
        } else {
            subtitleText.visibility = GONE_VISIBILITY
        }

        binding.subtitleText.text = index.toString()
        binding.overlay.isSelected = index > 0
    }
}
