/*
 * Models the ring camera as either off or on with a CameraPosition position, as Parcelable values that can be
 * stored in a Bundle.
 */
package com.dordavel.channel.desk.android.feature.ring

import android.os.Parcelable
import h0.o_2
import kotlinx.parcelize.Parcelize
import io.livekit.android.room.track.CameraPosition

internal sealed interface CameraState : Parcelable {

    @Parcelize
    data object Disabled : CameraState

    @Parcelize
    data class Enabled(
        val cameraPosition: CameraPosition
    ) : CameraState {
        constructor(cameraSelector: o_2) : this(
            cameraPosition = when (cameraSelector) {
                // o_2.c becomes FRONT, and any other selector becomes BACK.
                o_2.c -> CameraPosition.FRONT
                else -> CameraPosition.BACK
            }
        )
    }
}
