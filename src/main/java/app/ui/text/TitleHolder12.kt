/*
 * Wraps one title TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleHolder12(
    val title: TextRes = TextRes(ResourceIds.titleHolder12Title),
)
