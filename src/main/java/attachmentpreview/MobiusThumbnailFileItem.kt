/*
 * Draws a fixed 220 by 64 dp rounded card for one attachment, with an upload state indicator
 * layered over the whole card. The card shows a file-type icon loaded from a URL built from the
 * name's extension, then the name and a line giving the size and extension. The icon painter uses
 * a local vector in previews and while the remote image loads. Icon size, icon radius, text sizes,
 * text spacing and name weight come from options.
 */
package attachmentpreview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import app.extensions.either
import fileutil.fileExtension
import app.icons.blockIcon
import io.channel.desk.android.domain.model.Attachment
import shapes.roundedShape
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import draritia.UploadingItem
import app.util2.DeepLinkUtils
import app.util2.EmojiRegistry
import app.util2.FormatUtils2 as LocaleManager
import attachment.preview.FileAttachmentItemOptions
import attachment.preview.ThumbnailStateIndicator

@Composable
fun MobiusThumbnailFileItem(
    item: Attachment,
    uploadingItem: UploadingItem?,
    onItemClick: () -> Unit,
    options: FileAttachmentItemOptions = FileAttachmentItemOptions.DEFAULT,
    isDisabled: Boolean = false
) {
    // Remembered with item.name as key, so it is worked out again whenever item.name changes.
    // It may be null, which the description handles.
    val extension = remember(item.name) { item.name?.fileExtension() }
    // Not remembered, so this string is rebuilt on every recomposition by plain concatenation of
    // base URL and icon path.
    val iconUrl = DeepLinkUtils.getDefaultCdnUrl() + EmojiRegistry.getIconPath(extension)
    val placeholder = rememberVectorPainter(ThemeDefaults.blockIcon.imageVector)
    // Previews show the placeholder icon instead of loading the remote one
    val painter = if (LocalInspectionMode.current) {
        placeholder
    } else {
        // The vector placeholder is drawn until the remote icon finishes loading.
        rememberAsyncImagePainter(model = iconUrl, placeholder = placeholder)
    }

    // Modifier order matters here. Clip comes before clickable, so the ripple stays inside the
    // rounded corners. Alpha sits after background, so the content dims while the surface color
    // stays opaque. isDisabled changes only opacity, and clicks still reach onItemClick.
    Box(
        modifier = Modifier
            .width(220.dp)
            .height(64.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = {
                onItemClick.invoke()
            })
            .background(BezierTheme.colors.surface)
            .alpha(if (isDisabled) 0.4f else 1f),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 10.dp, top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(options.iconSize)
                    .clip(roundedShape(options.iconRadius)),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the text column the width left after the icon, which lets both
            // lines ellipsize instead of overflowing.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.spacedBy(options.textSpace),
                horizontalAlignment = Alignment.Start
            ) {
                // A null name falls back to a translated default label.
                val displayName = item.name ?: translate(Defaults.fileNameFallback)
                Text(
                    text = displayName,
                    color = BezierTheme.colors.textPrimary,
                    fontSize = options.nameSize,
                    fontWeight = options.isNameBold.either(FontWeight.Bold, FontWeight.Normal),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // With extension pdf this reads as the formatted size, a space, then a bullet and
                // pdf. With no extension the text ends in a trailing space.
                val description = buildString {
                    append(LocaleManager.formatFileSize(item.size))
                    append(" ")
                    if (extension != null) {
                        append("\u2022 $extension")
                    }
                }
                Text(
                    text = description,
                    color = BezierTheme.colors.textSecondary,
                    fontSize = options.descriptionSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // Declared after the Row, so it is drawn on top of it, centered by the Box and spanning
        // its full width.
        ThumbnailStateIndicator(
            attachment = item,
            progress = uploadingItem,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
