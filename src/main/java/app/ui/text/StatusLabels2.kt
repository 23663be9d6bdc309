/*
 * Keeps private TextRefs for the three status labels, each defaulting to its own ResourceIds
 * entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class StatusLabels2(
    private val active: TextRef = TextRef(Ids.statusLabels2Active),
    private val draft: TextRef = TextRef(Ids.statusLabels2Draft),
    private val stopped: TextRef = TextRef(Ids.statusLabels2Stopped),
)
