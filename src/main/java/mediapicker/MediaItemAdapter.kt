/*
 * Backs the single-image picker grid: each media item is one AlbumItemViewHolder tile, and a tap
 * goes to the listener. addItems appends the next page; replaceItems swaps in a newly opened
 * bucket.
 */
package mediapicker

import android.view.ViewGroup
import app.recycler.RecyclingAdapter
import media.ListItem
import media.MediaItem
import media.holder.AlbumItemViewHolder
import media2.MediaItemListener

class MediaItemAdapter(
    private val listener: MediaItemListener
) : RecyclingAdapter<AlbumItemViewHolder>() {

    private val items = ArrayList<ListItem.MediaRow>()

    fun addItems(list: List<MediaItem>) {
        val start = items.size
        items.addAll(list.map { ListItem.MediaRow(it) })
        notifyItemRangeInserted(start, list.size)
    }

    fun replaceItems(list: List<MediaItem>) {
        items.clear()
        items.addAll(list.map { ListItem.MediaRow(it) })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumItemViewHolder =
        AlbumItemViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: AlbumItemViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
