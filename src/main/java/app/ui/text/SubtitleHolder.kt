/*
 * Holds one private title TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class SubtitleHolder(
    private val title: TextRes = TextRes(ResourceIds.subtitleHolderTitle),
)
