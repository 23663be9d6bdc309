/*
 * Declares a suspending contract that takes an Android context, a loader, a result and a painter,
 * and produces a SubsamplingImageGenerateResult.
 */
package app.chat.image

import android.content.Context
import androidx.compose.ui.graphics.painter.Painter
import coil.ImageLoader
import coil.request.SuccessResult
import com.github.panpf.zoomimage.subsampling.SubsamplingImageGenerateResult

interface ImageResultLoader {
    suspend fun loadImage(
        context: Context,
        imageLoader: ImageLoader,
        result: SuccessResult,
        painter: Painter,
    ): SubsamplingImageGenerateResult
}
