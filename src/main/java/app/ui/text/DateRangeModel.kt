/*
 * Holds the containToday and dateRange texts, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DateRangeModel(private val containToday: TextRes = TextRes(ResourceIds.dateRangeContainToday), val dateRange: TextRes = TextRes(ResourceIds.dateRangeDateRange))
