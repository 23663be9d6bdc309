/*
 * Holds active, draft and stopped TextRes values, all private, each defaulting to its ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds

data class StatusStates(
    private val active: TextRes = TextRes(ResourceIds.statusStatesActive),
    private val draft: TextRes = TextRes(ResourceIds.statusStatesDraft),
    private val stopped: TextRes = TextRes(ResourceIds.statusStatesStopped),
)
