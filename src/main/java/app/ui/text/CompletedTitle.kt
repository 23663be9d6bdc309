/*
 * Holds completed and title TextRes defaults from their completedTitle resource ids.
 */
package app.ui.text

import app.res.ResourceIds

data class CompletedTitle(
    val completed: TextRes = TextRes(ResourceIds.completedTitleCompleted),
    val title: TextRes = TextRes(ResourceIds.completedTitleTitle),
)
