/*
 * Is itself a TextRes for subtitledTitleText, and also carries subtitle and title resources.
 */
package app.ui.text

import app.res.ResourceIds

class SubtitledTitleModel(private val subtitle: TextRes = TextRes(ResourceIds.subtitledTitleSubtitle), private val title: TextRes = TextRes(ResourceIds.subtitledTitleTitle)) : TextRes(ResourceIds.subtitledTitleText)
