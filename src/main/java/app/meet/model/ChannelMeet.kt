/*
 * Pairs a LiveKit room with its meet bundle, comparing and hashing by both.
 */
package app.meet.model

import io.livekit.android.room.Room

class ChannelMeet(
  val room: Room,
  val liveMeetBundle: LiveMeetBundle,
) {


  /**
   * Each room call runs in its own runCatching, so a failure in the first still lets the second
   * run and neither throws.
   */
  fun closeRoom() {
    runCatching { room.disconnect() }
    runCatching { room.release() }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelMeet) return false

    if (room != other.room) return false
    if (liveMeetBundle != other.liveMeetBundle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = room.hashCode()
    result = 31 * result + liveMeetBundle.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChannelMeet(room=$room, liveMeetBundle=$liveMeetBundle)"
  }


}
