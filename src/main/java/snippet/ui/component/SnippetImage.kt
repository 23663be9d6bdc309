/*
 * Shows an image loaded asynchronously from a URL, filling the width with rounded corners inside
 * fixed margins. In Compose preview it swaps in a bundled resource and a fixed size instead.
 */
package snippet.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.resources.ResourceIds

@Composable
fun SnippetImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    val preview = LocalInspectionMode.current
    var imageModifier = modifier
        .padding(horizontal = 14.dp)
        .padding(vertical = 6.dp)
        .clip(RoundedCornerShape(5.dp))
        .fillMaxWidth()
    // Only in preview is a 200dp size appended after the width fill, which gives the bundled image
    // a bounded box.
    if (preview) {
        imageModifier = imageModifier then Modifier.size(200.dp)
    }

    // FillWidth scales the image to the available width and lets its height follow the aspect
    // ratio. With a null contentDescription, accessibility services treat it as decoration.
    AsyncImage(
        model = if (preview) ResourceIds.previewImage else imageUrl,
        contentDescription = null,
        modifier = imageModifier,
        contentScale = ContentScale.FillWidth,
    )
}
