/*
 * Pairs an empty-state view model with its header text, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyViewHeader(
    val emptyView: EmptyViewState = EmptyViewState(),
    val header: TextRes = TextRes(ResourceIds.emptyViewHeader),
)
