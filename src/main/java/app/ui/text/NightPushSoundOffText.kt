package app.ui.text

import app.res.ResourceIds

/**
 * Holds the nightPushSoundOff label, defaulting to a fixed resource id.
 */
class NightPushSoundOffText(
    val nightPushSoundOff: TextRes = TextRes(ResourceIds.Io)
)
