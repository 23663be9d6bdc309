/*
 * Wraps one add-time-range text, defaulting to ResourceIds.addTimeRange when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class AddTimeRangeHolder(
    private val addTimeRange: TextRes = TextRes(ResourceIds.addTimeRange)
)
