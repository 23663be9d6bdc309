/*
 * Keeps one private subtitle TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SubtitleText(
    private val subtitle: TextRes = TextRes(ResourceIds.subtitleTextSubtitle),
)
