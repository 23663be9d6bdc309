/*
 * Entry point that reads the current Android Context, calls resolve() on it, and passes the result
 * as theme to CoilZoomAsyncImageContent. Every other parameter is forwarded unchanged, so loading,
 * zooming and drawing all happen in that content composable.
 */
package zoomimage.coil

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import app.bootstrap.resolve
import coil.compose.AsyncImagePainter
import config.ZoomConfig
import content.DialogContentScope
import image.ImageTransform
import quality.FilterQualityType
import zoom.ZoomAlignment

/**
 * Zoomable async image that loads [model] with the image loader resolved from [LocalContext].
 */
@Composable
public fun CoilZoomAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    imageTransform: ImageTransform = ImageTransform.Default,
    filterQuality: FilterQualityType = FilterQualityType.Default,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    zoomConfigFlags: Int = ZoomConfig.DefaultFlags,
    zoomState: CoilZoomState = rememberCoilZoomState(),
    alignment: ZoomAlignment = ZoomAlignment.Default,
    onLoading: ((DialogContentScope) -> Unit)? = null,
    onFailure: ((DialogContentScope) -> Unit)? = null,
) {
    // Reading LocalContext.current inside composition subscribes this call to that composition
    // local. If a different Context is provided, this recomposes and resolve() runs again, so a
    // new theme value is passed down.
    val resolvedTheme = LocalContext.current.resolve()
    // When the caller passes no zoomState, the default rememberCoilZoomState() is evaluated at
    // this call site. Each such image then keeps its own remembered state, and two images share a
    // state only if the caller hands the same instance to both.
    CoilZoomAsyncImageContent(
        model = model,
        contentDescription = contentDescription,
        theme = resolvedTheme,
        modifier = modifier,
        transform = transform,
        onState = onState,
        imageTransform = imageTransform,
        filterQuality = filterQuality,
        alpha = alpha,
        colorFilter = colorFilter,
        zoomConfigFlags = zoomConfigFlags,
        zoomState = zoomState,
        alignment = alignment,
        onLoading = onLoading,
        onFailure = onFailure
    )
}
