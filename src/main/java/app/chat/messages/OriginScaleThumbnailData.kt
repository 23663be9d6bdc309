/*
 * The size of one attachment thumbnail: the box it is drawn in, in dp, and the image size, in
 * pixels, that its preview is asked for.
 */
package app.chat.messages

import androidx.compose.ui.unit.Dp

data class OriginScaleThumbnailData(
    val wrapperWidth: Dp,
    val wrapperHeight: Dp,
    val imageWidth: Int,
    val imageHeight: Int,
)
