/*
 * Renders FileSelectionExceedDialog and hands it the caller's dismiss callback unchanged, drawing
 * nothing else.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import androidx.compose.runtime.Composable

internal object AlbumItemsDetailLambda {

    @Composable
    fun render(onDismiss: () -> Unit) {
        FileSelectionExceedDialog(onDismiss)
    }
}
