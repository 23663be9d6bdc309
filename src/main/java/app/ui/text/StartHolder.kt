/*
 * Wraps one start TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class StartHolder(
    val start: TextRes = TextRes(ResourceIds.startHolderStart),
)
