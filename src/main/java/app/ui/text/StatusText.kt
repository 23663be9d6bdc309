/*
 * Keeps private active, away and off status text resources, each defaulting to its own ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds

class StatusText(
    private val active: TextRes = TextRes(ResourceIds.statusTextActive),
    private val away: TextRes = TextRes(ResourceIds.statusTextAway),
    private val off: TextRes = TextRes(ResourceIds.statusTextOff)
)
