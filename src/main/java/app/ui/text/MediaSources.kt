/*
 * Lists audio, screenshare and video texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class MediaSources(
    val audio: TextRes = TextRes(ResourceIds.media_audio),
    val screenshare: TextRes = TextRes(ResourceIds.media_screenshare),
    val video: TextRes = TextRes(ResourceIds.media_video),
)
