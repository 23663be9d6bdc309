package app.ui.text

import app.res.ResourceIds

/**
 * Holds audioVideoMeet text, which defaults to a TextRes for ResourceIds.Kn.
 */
class AudioVideoMeetConfig(
    val audioVideoMeet: TextRes = TextRes(ResourceIds.Kn),
)
