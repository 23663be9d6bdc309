/*
 * Backs a media picker grid that mixes banner, camera and media rows and lets the user select up
 * to maxCount media rows. Rows arrive through replaceItems or appendItems, which drop non-image
 * media when isImageOnly is set and record each id's position in positionsById. onMediaItemClick
 * edits the shared selectedIds list, redraws the affected rows and reports the new count to the
 * view. Each media row is bound with its 1-based rank in selectedIds, or 0 when it is not
 * selected.
 */
package media.picker

import android.view.ViewGroup
import app.adapter.ItemTypeProvider
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import io.channel.desk.android.domain.model.FileType
import media.ListItem
import media.MediaItem
import media.holder.AlbumItemViewHolder
import media.holder.BannerViewHolder
import media.holder.CameraViewHolder
import media.picker2.MediaSelectionView
import media2.MediaItemListener

class MultipleMediaPickerAdapter(
    private val view: MediaSelectionView,
    private val maxCount: Int,
    private val isImageOnly: Boolean,
    private val onBannerClick: (ListItem.Banner2.BannerType) -> Unit,
    private val onCameraClick: () -> Unit,
    private val selectedIds: ArrayList<String>,
) : RecyclingAdapter<BaseViewHolder2<*>>(), MediaItemListener, ItemTypeProvider {

    /**
     * Maps an item id to its adapter position, so it must be rebuilt whenever items changes or
     * lookups point at the wrong rows.
     */
    private val positionsById = HashMap<String, Int>()

    private val items: ArrayList<ListItem> = arrayListOf()

    /**
     * Banner and camera rows always pass; only media rows whose file type is not Image are
     * removed.
     */
    private fun filterImageOnly(list: List<ListItem>): List<ListItem> {
        return list.run {
            if (isImageOnly) {
                filter { item ->
                    if (item is ListItem.MediaRow) item.media.type == FileType.Image else true
                }
            } else this
        }
    }

    private fun positionsOf(vararg paths: String): List<Int> {
        return paths
            .mapNotNull { positionsById[it] }
            .filter { it >= 0 }
    }

    private fun updateSelectedCount() {
        view.updateSelectedCount(selectedIds.size)
    }

    /**
     * Deselecting shifts the rank of every later selection, so all remaining selected rows are
     * redrawn too: with a, b and c selected, removing a turns b from 2 into 1 and c from 3 into 2.
     * Once maxCount ids are held, a new selection is refused and the view shows the limit.
     */
    override fun onMediaItemClick(mediaItem: ListItem.MediaRow) {
        if (selectedIds.contains(mediaItem.id)) {
            val positions = positionsOf(mediaItem.id)
            selectedIds.remove(mediaItem.id)
            positions.forEach { notifyItemChanged(it) }
            positionsOf(*selectedIds.toTypedArray()).forEach { notifyItemChanged(it) }
            updateSelectedCount()
        } else if (selectedIds.size < maxCount) {
            selectedIds.add(mediaItem.id)
            positionsOf(mediaItem.id).forEach { notifyItemChanged(it) }
            updateSelectedCount()
        } else {
            view.showSelectionLimit()
        }
    }

    fun appendItems(list: List<ListItem>) {
        val list = filterImageOnly(list)
        // Positions continue from the current end, so with 10 items and 3 appended the new ids map
        // to 10, 11 and 12.
        list.forEachIndexed { i, item -> positionsById[item.id] = items.size + i }
        val initialSize = items.size
        items.addAll(list)
        notifyItemRangeInserted(initialSize, list.size)
    }

    /**
     * Returns media in selection order, skipping ids with no current row or whose row is not a
     * media row.
     */
    fun selectedMedia(): List<MediaItem> {
        return selectedIds.mapNotNull {
            positionsById[it]
        }.mapNotNull {
            items.getOrNull(it) as? ListItem.MediaRow
        }.map { it.media }
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<*>, position: Int) {
        when (val item = items[position]) {
            is ListItem.Banner2 ->
                (holder as? BannerViewHolder)?.bind(item)
            is ListItem.Camera ->
                (holder as? CameraViewHolder)?.bind(item)
            is ListItem.MediaRow ->
                (holder as? AlbumItemViewHolder)?.bindSelection(item, selectedIds.indexOf(item.id) + 1)
        }
    }

    /**
     * View types 0, 1 and 2 build media, banner and camera holders; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<*> {
        return when (viewType) {
            0 -> AlbumItemViewHolder.create(parent, this)
            1 -> BannerViewHolder.create(parent, onBannerClick)
            2 -> CameraViewHolder.create(parent, onCameraClick)
            else ->
                throw IllegalStateException("viewType($viewType) not available for MultipleMediaPickerAdapter")
        }
    }

    fun replaceItems(list: List<ListItem>) {
        val list = filterImageOnly(list)
        positionsById.clear()
        list.forEachIndexed { i, item -> positionsById[item.id] = i }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Uses its own numbering, 0 for banners and 1 for everything else, separate from
     * getItemViewType.
     */
    override fun itemTypeAt(position: Int): Int = if (items[position] is ListItem.Banner2) 0 else 1

}
