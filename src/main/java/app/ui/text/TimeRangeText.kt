/*
 * Exposes one time range text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TimeRangeText(
    val timeRange: TextRes = TextRes(ResourceIds.timeRange)
)
