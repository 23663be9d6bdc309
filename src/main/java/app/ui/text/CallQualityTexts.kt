/*
 * Holds five public call quality metric labels. A named argument replaces any one of them, and the
 * others keep their ResourceIds defaults.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class CallQualityTexts(
    val bitrate: TextRes = TextRes(Ids.callQualityBitrate),
    val frameRate: TextRes = TextRes(Ids.callQualityFrameRate),
    val frameStability: TextRes = TextRes(Ids.callQualityFrameStability),
    val jitter: TextRes = TextRes(Ids.callQualityJitter),
    val packetLoss: TextRes = TextRes(Ids.callQualityPacketLoss),
)
