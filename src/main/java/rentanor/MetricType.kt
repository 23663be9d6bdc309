/*
 * Names the call metrics a diagnostics card can title, describe and format.
 */
package rentanor

enum class MetricType {
  Jitter, Bitrate, PacketLoss, FrameRate, FrameStability
}
