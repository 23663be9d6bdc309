/*
 * Renders one file attachment as a full-width rounded card, with the file details from
 * FileInfoItem on the left and a right chevron on the right. Tap and long-press are passed on to
 * the caller's callbacks.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.noRippleCombinedClickable
import app.icons.ChevronSmallRight
import app.ui.shape.roundedBackground
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import file.FileInfoItem
import file.FileInfoItemOptions

@Composable
fun MessageAttachmentFileContentItem(
    file: AttachmentFile,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val modifier = Modifier.fillMaxWidth()
    val colors = BezierTheme.colorsV3
    // Modifier order matters here. The background is applied before the padding, so it fills the
    // whole card. The click handler comes after the padding, so only the padded content area
    // responds to taps and long presses.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .roundedBackground(backgroundColor = colors.background, borderRadius = 12.dp)
            .padding(start = 12.dp, top = 12.dp, end = 10.dp, bottom = 12.dp)
            .noRippleCombinedClickable(onLongClick, onClick),
    ) {
        // A missing attachment name becomes an empty string, so FileInfoItem always receives text.
        // The size is passed through unchanged.
        val name = file.file.name ?: ""
        val size = file.file.size

        // No local path is given, so the item is described only by the remote name and size.
        // weight(1f) lets it take all the width left after the 20dp chevron.
        FileInfoItem(
            url = null,
            name = name,
            size = size,
            options = FileInfoItemOptions(
                iconSize = 40.dp,
                iconRadius = 8.dp,
                textSpace = 8.dp,
                nameSize = 14.sp,
                isNameBold = true,
                descriptionSize = 13.sp,
                iconEndSpace = 1.dp,
            ),
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
        )
        Icon(
            imageVector = BezierIcons.ChevronSmallRight.imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = BezierTheme.colorsV3.text,
        )
    }
}
