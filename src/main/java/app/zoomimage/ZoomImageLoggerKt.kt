/*
 * Keeps one ImageLoader per tag across recompositions, and copies a non-null builder or listener
 * onto it only when it differs from the one it already holds.
 */
package app.zoomimage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import transform.ImageLoader
import transform.ImageLoader.ImageLoaderBuilder
import transform.ImageLoader.ImageLoaderListener

@Composable
fun rememberZoomImageLogger(
    tag: String = "ZoomImage",
    builder: ImageLoaderBuilder? = null,
    listener: ImageLoaderListener? = null,
): ImageLoader {
    val imageLoader = remember(tag) { ImageLoader(tag) }

    // A null argument leaves the loader's current value in place; it never clears it, and a
    // changed tag gives a fresh loader.
    if (builder != null && imageLoader.builder != builder) {
        imageLoader.builder = builder
    }
    if (listener != null && imageLoader.listener != listener) {
        imageLoader.listener = listener
    }

    return imageLoader
}
