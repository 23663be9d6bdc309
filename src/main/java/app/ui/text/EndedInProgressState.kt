/*
 * Pairs the ended and inProgress labels, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class EndedInProgressState(
    val ended: TextRes = TextRes(ResourceIds.Bl),
    val inProgress: TextRes = TextRes(ResourceIds.Cl)
)
