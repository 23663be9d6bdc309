/*
 * Single-method callback invoked with the media row that was clicked.
 */
package media2

import media.ListItem

fun interface MediaItemListener {
	fun onMediaItemClick(
		mediaItem: ListItem.MediaRow,
	)
}
