/*
 * Shows a preview image of a sized file, asking for the preview at the thumbnail's width and
 * height. Until the image arrives, or when it fails, Coil fills its place with the placeholder
 * colour (AttachmentThumbnailSingletons).
 */
package app.chat.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import coil.Coil
import coil.compose.SubcomposeAsyncImage
import com.dordavel.channel.desk.android.model.entity.getPreviewUri
import coil.request.ImageRequest

@Composable
fun MessageAttachmentThumbnailContentItem(
    file: Dimensions,
    thumbnailData: OriginScaleThumbnailData,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    // The preview URI depends on the file and the requested width and height, so it is computed
    // again only when they change.
    val uri = remember(file, thumbnailData.imageWidth, thumbnailData.imageHeight) {
        file.getPreviewUri(width = thumbnailData.imageWidth, height = thumbnailData.imageHeight)
    }
    // The request is rebuilt only when the URI changes, so recompositions reuse the same request
    // object.
    val imageRequest = remember(uri) {
        ImageRequest.Builder(context)
            .data(uri)
            .crossfade(true)
            .build()
    }
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        imageLoader = Coil.imageLoader(context),
        modifier = modifier,
        loading = AttachmentThumbnailSingletons.loadingLambda,
        error = AttachmentThumbnailSingletons.errorLambda,
        contentScale = contentScale,
    )
}
