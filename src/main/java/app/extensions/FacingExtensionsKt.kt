/*
 * Maps a camera facing to the other one: front gives back and back gives front.
 */
package app.extensions

import io.livekit.android.room.track.CameraPosition as Facing

fun Facing.opposite(): Facing {
    return when (this) {
        Facing.FRONT -> Facing.BACK
        Facing.BACK -> Facing.FRONT
    }
}
