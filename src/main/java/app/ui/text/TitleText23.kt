/*
 * Wraps one title TextRes, defaulting to ResourceIds.titleTextTitle.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleText23(
    val title: TextRes = TextRes(ResourceIds.titleTextTitle)
)
