/*
 * Holds one text per audio route: bluetooth, headset, phone and speaker. Only the bluetooth text
 * is private.
 */
package app.ui.text

import app.res.ResourceIds

class AudioRoutes(
    private val bluetooth: TextRes = TextRes(ResourceIds.audioBluetooth),
    val headset: TextRes = TextRes(ResourceIds.audioHeadset),
    val phone: TextRes = TextRes(ResourceIds.audioPhone),
    val speaker: TextRes = TextRes(ResourceIds.audioSpeaker)
)
