/*
 * Converts a protocol quality value into this enum, turning UNRECOGNIZED into UNKNOWN.
 */
package livekit.publish

import livekit.m1_2

enum class ConnectionQuality {
  EXCELLENT,
  GOOD,
  POOR,
  UNKNOWN,
  LOST;

  companion object {
    /**
     * The when has no else branch, so every value of the proto type must be listed for this to
     * compile.
     */
    internal fun fromProto(proto: m1_2): ConnectionQuality =
      when (proto) {
        m1_2.EXCELLENT -> EXCELLENT
        m1_2.GOOD -> GOOD
        m1_2.POOR -> POOR
        m1_2.LOST -> LOST
        m1_2.UNRECOGNIZED -> UNKNOWN
      }
  }
}
