/*
 * Holds five public call quality metric labels. A named argument replaces any one of them, and the
 * others keep their ResourceIds defaults.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class CallQualityTexts(
    val bitrate: TextRef = TextRef(Ids.callQualityBitrate),
    val frameRate: TextRef = TextRef(Ids.callQualityFrameRate),
    val frameStability: TextRef = TextRef(Ids.callQualityFrameStability),
    val jitter: TextRef = TextRef(Ids.callQualityJitter),
    val packetLoss: TextRef = TextRef(Ids.callQualityPacketLoss),
)
