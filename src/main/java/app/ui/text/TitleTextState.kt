/*
 * Holds one public title text, defaulting to its own resource id entry.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleTextState(
    val title: TextRes = TextRes(ResourceIds.titleTextTitle),
)
