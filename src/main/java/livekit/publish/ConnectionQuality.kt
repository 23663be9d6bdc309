/*
 * Converts a protocol quality value into this enum, turning UNRECOGNIZED into UNKNOWN.
 */
package livekit.publish

import livekit.LivekitModels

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
    internal fun fromProto(proto: LivekitModels.ConnectionQuality): ConnectionQuality =
      when (proto) {
        LivekitModels.ConnectionQuality.EXCELLENT -> EXCELLENT
        LivekitModels.ConnectionQuality.GOOD -> GOOD
        LivekitModels.ConnectionQuality.POOR -> POOR
        LivekitModels.ConnectionQuality.LOST -> LOST
        LivekitModels.ConnectionQuality.UNRECOGNIZED -> UNKNOWN
      }
  }
}
