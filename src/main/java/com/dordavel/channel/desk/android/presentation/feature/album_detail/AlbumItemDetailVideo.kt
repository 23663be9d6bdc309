/*
 * Shows one media item at full width in a StyledPlayerView bound to the player from the wrapper.
 * The load, seek and play calls run in an effect keyed on the player and item, so they rerun only
 * when either changes. The view is created only when the context or player changes.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ui.StyledPlayerView

@Composable
fun AlbumItemDetailVideo(
    exoPlayerWrapper: ExoPlayerWrapper,
    mediaItemWrapper: MediaItemWrapper,
) {
    val context = LocalContext.current
    val exoPlayer = exoPlayerWrapper.exoPlayer

    // Loads the media item, rewinds to the start and starts playing when ready
    LaunchedEffect(exoPlayer, mediaItemWrapper.mediaItem) {
        exoPlayer.setMediaItem(mediaItemWrapper.mediaItem)
        exoPlayer.seekTo(0)
        exoPlayer.setPlayWhenReady(true)
    }

    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = remember(context, exoPlayer) { { _: Context ->
            StyledPlayerView(context).apply {
                // The view only displays the player; the wrapper's player keeps all playback
                // state.
                player = exoPlayer
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                // With the controller hidden, this view offers no pause or seek controls.
                useController = false
            }
        } },
    )
}
