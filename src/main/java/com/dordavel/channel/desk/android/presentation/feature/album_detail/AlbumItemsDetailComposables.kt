/*
 * Holds a composable lambda that takes a dismiss callback and draws FileSelectionExceedDialog
 * through AlbumItemsDetailLambda.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import androidx.compose.runtime.Composable

object AlbumItemsDetailComposables {

    internal val albumItemsLambda: @Composable (onDismiss: () -> Unit) -> Unit = { onDismiss ->
        AlbumItemsDetailLambda.render(onDismiss)
    }
}
