/*
 * Holds one title text, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleOnlyText(
    val title: TextResource = TextResource(ResourceIds.titleOnlyTitle)
)
