/*
 * Pairs a title with an empty-state description text, each defaulting to its own ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyTitleState(
    val emptyDescription: TextRes = TextRes(ResourceIds.emptyTitleStateEmptyDescription),
    val title: TextRes = TextRes(ResourceIds.emptyTitleStateTitle)
)
