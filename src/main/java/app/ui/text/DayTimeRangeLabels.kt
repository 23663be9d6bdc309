package app.ui.text

import app.res.ResourceIds

/**
 * Labels for editing a day-and-time range: add, modify, title, the day field, the time field, and
 * the starting and ending time fields. Error messages come from the nested TimeRangeText group.
 * Every property has a default, so the no-argument constructor gives the full set.
 */
data class DayTimeRangeLabels(
  val add: TextRes = TextRes(ResourceIds.dayTimeRangeAdd),
  val day_of_weekend: TextRes = TextRes(ResourceIds.dayTimeRangeDayOfWeekend),
  val ending_time: TextRes = TextRes(ResourceIds.dayTimeRangeEndingTime),
  val error: TimeRangeText = TimeRangeText(),
  val modify: TextRes = TextRes(ResourceIds.dayTimeRangeModify),
  val starting_time: TextRes = TextRes(ResourceIds.dayTimeRangeStartingTime),
  val time: TextRes = TextRes(ResourceIds.dayTimeRangeTime),
  val title: TextRes = TextRes(ResourceIds.dayTimeRangeTitle),
)
