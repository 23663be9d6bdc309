/*
 * Draws one file row: an icon, then a column with the file name and a "size • extension" line, all
 * sized by FileInfoItemOptions. The extension comes from the name and drives both the fallback
 * icon URL and the description text. In inspection mode the icon uses a local drawable and the
 * description shows fixed text instead of the formatted size.
 */
package file

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import app.extensions.either
import app.extensions.orDefault
import fileutil.fileExtension
import app.ui.icons.fileIcon
import com.dordavel.channel.desk.android.R
import shapes.roundedShape
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme as AppTheme
import app.util2.DeepLinkUtils
import app.util2.EmojiRegistry
import app.util2.FormatUtils2

/**
 * File info view
 *
 * @property name file name
 * @property size file size
 * @property options contains options using file
 * @property modifier [Modifier]
 */
@Composable
fun FileInfoItem(
    url: String?,
    name: String,
    size: Long?,
    options: FileInfoItemOptions,
    modifier: Modifier = Modifier,
) {
    // Keyed on name, so recompositions reuse the extension until the name changes.
    val extension = remember(name) { name.fileExtension() }
    // The fallback for url joins the base URL with the icon path looked up for the extension,
    // giving each file type its own default icon.
    val iconUrl = url.orDefault(
        DeepLinkUtils.getDefaultCdnUrl() +
            EmojiRegistry.getIconPath(extension),
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The async painter shows the vector placeholder until loading finishes. One size value
        // makes the icon square, and Crop with the rounded clip fills it without stretching.
        Image(
            painter = if (LocalInspectionMode.current) painterResource(id = R.drawable.ic_file_preview) else rememberAsyncImagePainter(
                model = iconUrl,
                placeholder = rememberVectorPainter(AppIcons.fileIcon.imageVector),
            ),
            contentDescription = null,
            modifier = Modifier
                .size(options.iconSize)
                .clip(roundedShape(options.iconRadius)),
            contentScale = ContentScale.Crop,
        )

        // weight(1f) gives the column all width left after the icon, so long names are cut to one
        // ellipsized line instead of widening the row; a fixed 10dp start padding separates text
        // from icon.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(start = 10.dp, end = 0.dp),
            verticalArrangement = Arrangement.spacedBy(options.textSpace),
        ) {
            Text(
                text = name,
                color = AppTheme.colors.titleText,
                fontSize = options.nameSize,
                fontWeight = options.isNameBold.either(FontWeight.Bold, FontWeight.Normal),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Text(
                text = if (LocalInspectionMode.current) "120.3kb • $extension" else "${FormatUtils2.formatFileSize(size)} • $extension",
                color = AppTheme.colors.descriptionText,
                fontSize = options.descriptionSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
