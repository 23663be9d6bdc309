package app.ui.text

import app.res.ResourceIds

/**
 * Holds private subtitle and title labels, which default to the generic subtitle and title
 * resource ids.
 */
class SubtitleTitleState(
    private val subtitle: TextRes = TextRes(ResourceIds.subtitle),
    private val title: TextRes = TextRes(ResourceIds.title)
)
