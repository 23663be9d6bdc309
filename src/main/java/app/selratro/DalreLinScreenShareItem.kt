/*
 * A screen-share meet item whose id is videoTrack.j(), or empty when that returns null.
 */
package app.selratro

import zu0.j0_2

data class DalreLinScreenShareItem(
    val name: String,
    val videoTrack: j0_2,
) : MeetItem {
    private val trackId: String = videoTrack.j() ?: ""

    override val id: String
        get() = trackId
}
