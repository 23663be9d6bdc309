/*
 * Contract a picker screen implements so callers can replace or append media items, show buckets,
 * and update progress, keyboard and empty state.
 */
package media.picker2

import com.dordavel.channel.desk.android.model.etc.MediaBucket
import media.MediaItem

interface MediaPickerView {
    fun showItems(items: List<MediaItem>)

    fun showBuckets(buckets: List<MediaBucket>)

    fun appendItems(items: List<MediaItem>)

    fun hideProgress()

    fun dismissKeyboard()

    fun showEmptyState()
}
