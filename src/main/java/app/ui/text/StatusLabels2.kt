/*
 * Keeps private TextRes values for the three status labels, each defaulting to its own ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class StatusLabels2(
    private val active: TextRes = TextRes(Ids.statusLabels2Active),
    private val draft: TextRes = TextRes(Ids.statusLabels2Draft),
    private val stopped: TextRes = TextRes(Ids.statusLabels2Stopped),
)
