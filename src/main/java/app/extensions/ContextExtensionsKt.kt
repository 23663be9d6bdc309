/*
 * Compose and Context helpers: fixed vertical padding, a walk up a Context's ContextWrapper chain
 * to find its Activity, and a Coil painter built from a request with the given model and error
 * drawable.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

internal fun Modifier.addVerticalPadding() =
    padding(
        top = 16.dp,
        bottom = 30.dp,
    )

/**
 * Follows baseContext links until it reaches the first Activity. The sequence ends at a context
 * that is not a ContextWrapper, and the result is then null.
 */
fun Context.findActivity(): Activity? =
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>().firstOrNull()

@Composable
fun rememberAsyncCrossfadeImagePainter(
    modelData: Any?,
    errorDrawable: Int?,
): AsyncImagePainter {
    val context = LocalContext.current

    val request =
        ImageRequest.Builder(context).data(modelData).crossfade(true).apply {
            if (errorDrawable != null) {
                error(errorDrawable)
            } else {
                error(0)
            }
        }.build()
    return rememberAsyncImagePainter(request)
}
