/*
 * Holds a private subtitle and title pair, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SubtitleTitle(
    private val subtitle: TextRes =
        TextRes(
            id = ResourceIds.yE,
        ),
    private val title: TextRes =
        TextRes(
            id = ResourceIds.zE,
        ),
)
