/*
 * Shows album buckets in a bottom sheet and passes the chosen one to the caller's listener. The
 * dialog is the adapter's listener, so a row tap comes to onBucketSelected here, which forwards
 * the bucket and then closes the sheet.
 */
package chat.media

import android.content.Context
import app.album.AlbumBucketViewHolder
import app.extensions.copyToArrayList
import app.media.callback.MediaBucketListener
import com.dordavel.channel.desk.android.model.etc.MediaBucket
import dialog.sheet.ListBottomSheetDialog

class MediaBucketDialog(context: Context,
                        private val listener: MediaBucketListener,
                        items: List<MediaBucket>)
    : ListBottomSheetDialog<MediaBucketDialog,
        MediaBucketAdapter,
        AlbumBucketViewHolder
        >(context), MediaBucketListener {

    /*
     * variables
     */
    private val adapter: MediaBucketAdapter = MediaBucketAdapter(this, items.copyToArrayList())

    /*
     * Lifecycle(override) / Events
     */
    override fun createAdapter(): MediaBucketAdapter {
        return adapter
    }

    /*
     * interface_media_bucket
     */
    override fun onBucketSelected(bucket: MediaBucket) {
        listener.onBucketSelected(bucket)
        dismiss()
    }

    /*
     * Public
     */
    override fun show() {
        // createAdapter always returns the same adapter, so its list is refreshed on each show,
        // before the sheet appears.
        createAdapter().notifyDataSetChanged()
        super.show()
    }
}
