/*
 * Provides public, read-only labels for five call quality measures, each defaulting to a TextRes
 * over an analytics resource id.
 */
package app.ui.text

import app.res.ResourceIds

class CallQualityState(
    val bitrate: TextRes = TextRes(ResourceIds.analytics_bitrate),
    val frameRate: TextRes = TextRes(ResourceIds.analytics_frame_rate),
    val frameStability: TextRes = TextRes(ResourceIds.analytics_frame_dropped),
    val jitter: TextRes = TextRes(ResourceIds.analytics_jitter),
    val packetLoss: TextRes = TextRes(ResourceIds.analytics_packet_loss)
)
