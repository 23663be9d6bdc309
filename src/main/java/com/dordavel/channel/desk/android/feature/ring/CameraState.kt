/*
 * Models the ring camera as either off or on with a CameraPosition position, as Parcelable values that can be
 * stored in a Bundle.
 */
package com.dordavel.channel.desk.android.feature.ring

import android.os.Parcelable
import androidx.camera.core.CameraSelector
import kotlinx.parcelize.Parcelize
import io.livekit.android.room.track.CameraPosition

sealed interface CameraState : Parcelable {

    @Parcelize
    data object Disabled : CameraState

    @Parcelize
    data class Enabled(
        val cameraPosition: CameraPosition
    ) : CameraState {
        constructor(cameraSelector: CameraSelector) : this(
            cameraPosition = when (cameraSelector) {
                // CameraSelector.DEFAULT_FRONT_CAMERA becomes FRONT, and any other selector becomes BACK.
                CameraSelector.DEFAULT_FRONT_CAMERA -> CameraPosition.FRONT
                else -> CameraPosition.BACK
            }
        )
    }
}
