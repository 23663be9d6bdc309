/*
 * Feeds album buckets to a recycler list, with a built-in all-images bucket always at row 0 ahead
 * of the given buckets. Every row it creates gets the same selection listener.
 */
package chat.media

import android.view.ViewGroup
import app.album.AlbumBucketViewHolder
import app.media.callback.MediaBucketListener
import app.recycler.RecyclingAdapter
import app.util2.ResUtils2 as LocalizedStrings
import com.dordavel.channel.desk.android.model.etc.MediaBucket

class MediaBucketAdapter(
    private val listener: MediaBucketListener,
    private var items: ArrayList<MediaBucket>
) : RecyclingAdapter<AlbumBucketViewHolder>() {

    override fun onBindViewHolder(holder: AlbumBucketViewHolder, position: Int) {
        // Row 0 has no list entry, so it is built here with a null first value and a count of 0.
        if (position == 0) {
            holder.bind(MediaBucket(null, LocalizedStrings.getString("photo.all_images"), 0))
        } else {
            // Rows after the first are shifted by one, so position 3 reads items[2].
            val item = items[position - 1]
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumBucketViewHolder {
        return AlbumBucketViewHolder.create(parent, listener)
    }

    override fun getItemCount(): Int {
        // The extra row is the all-images entry, so an empty list still shows one row.
        return items.size + 1
    }
}
