/*
 * Groups the texts for a scheduling options screen, each a TextRes built from its own ResourceIds
 * entry, so a caller can replace any single string by passing it by name.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so ScheduleOptions() yields the full set; nextNextMondayMorning
 * is private and cannot be read from outside.
 */
class ScheduleOptions(
    val custom: TextRes = TextRes(ResourceIds.scheduleOptionsCustom),
    val description: TextRes = TextRes(ResourceIds.scheduleOptionsDescription),
    val header: TextRes = TextRes(ResourceIds.scheduleOptionsHeader),
    val nextMondayMorning: TextRes = TextRes(ResourceIds.scheduleOptionsNextMondayMorning),
    private val nextNextMondayMorning: TextRes = TextRes(ResourceIds.scheduleOptionsNextNextMondayMorning),
    val placeholder: TextRes = TextRes(ResourceIds.scheduleOptionsPlaceholder),
    val scheduleButton: TextRes = TextRes(ResourceIds.scheduleOptionsScheduleButton),
    val title: TextRes = TextRes(ResourceIds.scheduleOptionsTitle),
    val todayMorning: TextRes = TextRes(ResourceIds.scheduleOptionsTodayMorning),
    val tomorrowMorning: TextRes = TextRes(ResourceIds.scheduleOptionsTomorrowMorning),
)
