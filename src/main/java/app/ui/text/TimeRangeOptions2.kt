/*
 * Groups the text for each time-range choice, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Each default is evaluated on every construction, so instances share no TextRes unless one is
 * passed in.
 */
public class TimeRangeOptions2(
    private val custom: TextRes = TextRes(ResourceIds.timeRangeCustom),
    private val halfHour: TextRes = TextRes(ResourceIds.timeRangeHalfHour),
    private val none: TextRes = TextRes(ResourceIds.timeRangeNone),
    private val oneHour: TextRes = TextRes(ResourceIds.timeRangeOneHour),
    private val thisWeek: TextRes = TextRes(ResourceIds.timeRangeThisWeek),
    private val today: TextRes = TextRes(ResourceIds.timeRangeToday),
    private val twoHours: TextRes = TextRes(ResourceIds.timeRangeTwoHours),
)
