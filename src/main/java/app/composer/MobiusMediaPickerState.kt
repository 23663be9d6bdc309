/*
 * Holds the picker's media items, the selected items, and the chosen image quality.
 */
package app.composer

import com.dordavel.channel.desk.android.model.etc.ImageQuality
import media.MediaItem
import kotlinx.collections.immutable.ImmutableList

data class MobiusMediaPickerState(
    val mediaItems: ImmutableList<MediaItem>,
    val selectedMediaItems: ImmutableList<MediaItem>,
    val imageQuality: ImageQuality
)
