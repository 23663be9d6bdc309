/*
 * Collects the labels for choosing a time span, from half an hour up to this week, plus custom,
 * continue and a header.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Only continue and header are public; continue needs backticks as a keyword, and header is a
 * nested ResetText rather than a plain UiText.
 */
class TimeRangeOptions(
    val `continue`: UiText = UiText(ResourceIds.timeRangeContinue),
    private val custom: UiText = UiText(ResourceIds.timeRangeCustom),
    private val half_hour: UiText = UiText(ResourceIds.timeRangeHalfHour),
    val header: ResetText = ResetText(),
    private val one_hour: UiText = UiText(ResourceIds.timeRangeOneHour),
    private val this_week: UiText = UiText(ResourceIds.timeRangeThisWeek),
    private val today: UiText = UiText(ResourceIds.timeRangeToday),
    private val two_hours: UiText = UiText(ResourceIds.timeRangeTwoHours)
)
