/*
 * Builds a CoilZoomState by chaining three remembered helpers: a logger tagged
 * "CoilZoomAsyncImage", a zoom state that takes that logger, and an image scale that takes the
 * zoom state. The order of these calls matters, because each step consumes the result of the one
 * before it.
 */
package zoomimage.coil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.image.ImageResultLoader
import app.zoomimage.rememberZoomImageLogger
import kotlinx.collections.immutable.ImmutableList
import scale.rememberImageScale
import transform.ImageLoader.ImageLoaderBuilder
import zoom.rememberZoomState

/**
 * Creates and remembers a [CoilZoomState] built from a logger, a zoom state and an image scale.
 *
 * @param [resultLoaders] optional loaders handed to the created state
 * @param [loaderBuilder] optional value handed to the logger
 */
@Composable
public fun rememberCoilZoomState(
    resultLoaders: ImmutableList<ImageResultLoader>? = null,
    loaderBuilder: ImageLoaderBuilder? = null,
) : CoilZoomState {
    val imageLoader = rememberZoomImageLogger(tag = "CoilZoomAsyncImage", imageLoaderBuilder = loaderBuilder)
    val zoomState = rememberZoomState(imageLoader)
    val imageScale = rememberImageScale(zoomState)

    // The state is rebuilt only when one of the three helpers or resultLoaders changes identity
    // between recompositions.
    return remember(imageLoader, zoomState, imageScale, resultLoaders) {
        CoilZoomState(logger = imageLoader, zoomable = zoomState, imageScale = imageScale, resultLoaders = resultLoaders)
    }
}
