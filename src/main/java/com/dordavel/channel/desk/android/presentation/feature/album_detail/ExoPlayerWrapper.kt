/*
 * Marks the player holder @Stable so Compose can skip unchanged arguments.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import androidx.compose.runtime.Stable
import com.google.android.exoplayer2.ExoPlayer

@Stable
class ExoPlayerWrapper(val exoPlayer: ExoPlayer)
