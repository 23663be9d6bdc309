/*
 * Keeps two content lambdas for Coil's subcomposed image. Both check the painter state on each
 * composition and show the load-failed placeholder when it is Error; otherwise they draw the image.
 * They differ only in the content scale they pass.
 */
package app.order.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * As an object, each lambda is built once and reused by every caller.
 */
internal object AppOrdersComposableSingletons {
    val placeholderContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        if (painter.state is AsyncImagePainter.State.Error) {
            showImageLoadFailedPlaceholder()
        } else {
            // Uses the default content scale.
            SubcomposeAsyncImageContent()
        }
    }

    val loadingContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        if (painter.state is AsyncImagePainter.State.Error) {
            showImageLoadFailedPlaceholder()
        } else {
            // Unlike placeholderContent, passes an explicit content scale taken from ContentScale.
            SubcomposeAsyncImageContent(
                contentScale = ContentScale.Crop
            )
        }
    }
}
