/*
 * Groups the dimensions of a file attachment row into one immutable value and provides a DEFAULT
 * instance. Because it is a data class, variants can be made with copy(), changing single fields.
 */
package attachment.preview

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class FileAttachmentItemOptions(
    val iconSize: Dp,
    val iconRadius: Dp,
    val iconEndSpace: Dp,
    val nameSize: TextUnit,
    val isNameBold: Boolean,
    val descriptionSize: TextUnit,
    val textSpace: Dp,
) {
    companion object {
        val DEFAULT: FileAttachmentItemOptions = FileAttachmentItemOptions(
            iconSize = 40.dp,
            iconRadius = 8.dp,
            iconEndSpace = 9.dp,
            nameSize = 14.sp,
            isNameBold = true,
            descriptionSize = 13.sp,
            textSpace = 2.dp,
        )
    }
}
