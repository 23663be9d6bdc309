/*
 * Exposes a no-argument composable lambda that delegates to FileSelectionExceedLambda to draw the
 * translated exceed message.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import androidx.compose.runtime.Composable

object FileSelectionExceedComposables {

    internal val fileSelectionExceedLambda: @Composable () -> Unit = {
        FileSelectionExceedLambda.render()
    }
}
