/*
 * Wraps one title TextRes, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class HeadlineHolder(
    val title: TextRes = TextRes(ResourceIds.headlineHolderTitle),
)
