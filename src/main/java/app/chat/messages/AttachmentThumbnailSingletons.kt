/*
 * Supplies the loading and error slot content for SubcomposeAsyncImage as lambdas stored once in
 * an object. Callers therefore pass the same instances on every recomposition. Both lambdas fill
 * the slot with the theme's placeholder colour.
 */
package app.chat.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import app.ui.theme.BezierTheme

/**
 * Holds cached loading/error lambdas for SubcomposeAsyncImage.
 */
internal object AttachmentThumbnailSingletons {
    val loadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        {
            Box(Modifier
                .fillMaxSize()
                .background(BezierTheme.getColors().placeholder()))
        }

    /**
     * This is identical to the loading lambda, so a failed load looks the same as one still in
     * progress.
     */
    val errorLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        {
            Box(Modifier
                .fillMaxSize()
                .background(BezierTheme.getColors().placeholder()))
        }
}
