/*
 * Row holder for one media bucket. bind stores the bucket and shows its name and count. A click on
 * the row reports the stored bucket to the listener. Recycling clears the stored bucket, so a
 * recycled row cannot report a stale one.
 */
package app.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.callback.MediaBucketListener
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.HolderAlbumBucketBottomDialogBinding
import com.dordavel.channel.desk.android.model.etc.MediaBucket

class AlbumBucketViewHolder(
    itemView: View,
    listener: MediaBucketListener
) : BaseViewHolder2<HolderAlbumBucketBottomDialogBinding>(itemView) {
    private var bucket: MediaBucket? = null

    companion object {
        fun create(
            parent: ViewGroup,
            listener: MediaBucketListener
        ): AlbumBucketViewHolder {
            return AlbumBucketViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.holder_album_bucket_bottom_dialog, parent, false),
                listener
            )
        }
    }

    /**
     * The click listener is attached once and reads the current field. A rebind therefore needs no
     * new listener, and clicks before bind or after recycling do nothing.
     */
    init {
        binding.root.setOnClickListener {
            bucket?.let { selected ->
                listener.onBucketSelected(selected)
            }
        }
    }

    fun bind(bucket: MediaBucket) {
        this.bucket = bucket
        binding.firstTextView.text = bucket.name
        // Only a positive count is shown. For example, 12 shows "12", while 0 or null sets null
        // text, which leaves the view blank.
        binding.secondTextView.text = bucket.count?.takeIf { it > 0 }?.toString()
    }

    override fun onRecycled() {
        bucket = null
    }
}
