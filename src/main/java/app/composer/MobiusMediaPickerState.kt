/*
 * Holds the picker's media items, the selected items, and the chosen image quality.
 */
package app.composer

import com.dordavel.channel.desk.android.model.etc.ImageQuality
import media.MediaItem

data class MobiusMediaPickerState(
    val mediaItems: e01.c_2<MediaItem>,
    val selectedMediaItems: e01.c_2<MediaItem>,
    val imageQuality: ImageQuality
)
