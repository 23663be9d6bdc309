/*
 * Declares a suspending contract that takes an Android context, a loader, a result and a painter,
 * and produces a t_2 value.
 */
package app.chat.image

import android.content.Context
import androidx.compose.ui.graphics.painter.Painter
import coil.ImageLoader
import coil.request.SuccessResult
import jh.t_2

interface ImageResultLoader {
    suspend fun loadImage(
        context: Context,
        imageLoader: ImageLoader,
        result: SuccessResult,
        painter: Painter,
    ): t_2
}
