/*
 * Renders snippet items as a column of tappable rows, in list order. Each row can show a
 * thumbnail, a title and an optional description. A tap passes that item's itemId to onItemClick.
 * snippetListItemView lays out a single row and holds no state, so each recomposition draws
 * whatever the properties currently hold.
 */
package snippet.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.HorizontalSpacer
import app.ui.theme.BezierTheme
import coil.compose.rememberAsyncImagePainter
import snippet.properties.SnippetListProperties

@Composable
fun snippetList(
        properties: SnippetListProperties,
        onItemClick: (String) -> Unit,
        modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so the 14dp side padding and full width are added after
    // anything the caller sets.
    Column(
            modifier = modifier
                    .padding(horizontal = 14.dp)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // All items are emitted at once in a plain Column rather than a lazy list. An empty items
        // list yields an empty column.
        properties.items.forEach { item ->
            snippetListItemView(
                    title = item.title,
                    description = item.description,
                    image = item.image,
                    onClick = {
                        onItemClick(item.id)
                    }
            )
        }
    }

}

@Composable
private fun snippetListItemView(
        title: String,
        description: String?,
        image: String?,
        onClick: () -> Unit
) {

    // clickable sits before the vertical padding, so the 7dp bands above and below the content
    // also take taps and show the ripple.
    Row(
            modifier = Modifier
                    .clickable {
                        onClick()
                    }
                    .padding(vertical = 7.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {

        // A null image drops both the thumbnail and the 12dp spacer, so the text starts at the
        // row's left edge. Otherwise a light gray square shows until Coil finishes loading, and
        // the image is then cropped to fill 56dp with 5dp corners.
        image?.let { image ->
            Image(
                    painter = rememberAsyncImagePainter(
                            model = image,
                            placeholder = ColorPainter(Color.LightGray)
                    ),
                    contentDescription = null,
                    modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(5.dp)),
                    contentScale = ContentScale.Crop
            )
            HorizontalSpacer(width = 12.dp)
        }

        // The column is only as wide as its widest text, so centering puts the shorter line under
        // the middle of the longer one.
        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                    text = title,
                    color = BezierTheme.colorsV3.primaryText,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2
            )
            // Without a description the row holds only the title, which the Row centers vertically
            // against the thumbnail.
            description?.let {
                Text(
                        text = description,
                        color = BezierTheme.colorsV3.secondaryText,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                )
            }
        }

    }

}
