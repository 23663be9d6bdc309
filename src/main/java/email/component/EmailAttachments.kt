/*
 * Lays out email attachments as a vertical list, each a rounded, clickable row with file details
 * and a trailing chevron. The public EmailAttachments builds one private EmailAttachmentItem per
 * entry and wraps the shared callback so each row reports its own attachment.
 */
package email.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.HorizontalSpacer
import app.icons.ChevronSmallRight
import app.ui.shape.roundedBackground
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import file.FileInfoItem
import file.FileInfoItemOptions
import io.channel.desk.android.domain.model.RemoteAttachment

@Composable
private fun EmailAttachmentItem(
    attachment: RemoteAttachment,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One value sets the gap before the chevron, the file item's inner spacing and its corner
    // radius, so changing it changes all three.
    val spacing = 12.dp
    // Background comes before clickable and padding after it, so the touch area covers the whole
    // rounded card, padding included.
    Row(
        modifier = modifier
            .roundedBackground(backgroundColor = BezierTheme.colorsV3.background, borderRadius = 16.dp)
            .clickable(onClick = onClick)
            .padding(all = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null attachment name becomes an empty string, and url is passed as null for every
        // attachment.
        FileInfoItem(
            url = null,
            name = attachment.name ?: "",
            size = attachment.size,
            options = FileInfoItemOptions(
                iconSize = 44.dp,
                iconEndSpace = spacing,
                iconRadius = spacing,
                nameSize = 15.sp,
                isNameBold = true,
                descriptionSize = 13.sp,
                textSpace = 1.dp
            ),
            modifier = Modifier.weight(weight = 1f)
        )
        HorizontalSpacer(width = spacing)
        Icon(
            painter = BezierIcons.ChevronSmallRight.painter,
            modifier = Modifier.size(size = 24.dp),
            contentDescription = null,
            tint = BezierTheme.colorsV3.content
        )
    }
}

@Composable
fun EmailAttachments(
    attachments: List<RemoteAttachment>,
    onAttachmentClick: (RemoteAttachment) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list yields an empty Column; otherwise rows sit 4 dp apart.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        attachments.forEach {
            EmailAttachmentItem(
                attachment = it,
                onClick = { onAttachmentClick(it) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
