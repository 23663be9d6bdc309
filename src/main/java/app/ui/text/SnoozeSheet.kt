/*
 * Holds the text for a snooze picker sheet: its title, a section title, the preset snooze choices
 * and a custom choice.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Default arguments are evaluated on every construction, so two instances get separate TextRes
 * objects unless a caller passes shared ones.
 */
class SnoozeSheet(
    private val item: SnoozeItem = SnoozeItem(),
    private val sectionTitle: TextRes = TextRes(ResourceIds.snoozeSheetSectionTitle),
    private val snooze4h: TextRes = TextRes(ResourceIds.snoozeSheetSnooze4h),
    private val snoozeCustom: TextRes = TextRes(ResourceIds.snoozeSheetSnoozeCustom),
    private val snoozeNextAm: TextRes = TextRes(ResourceIds.snoozeSheetSnoozeNextAm),
    private val snoozeNextPm: TextRes = TextRes(ResourceIds.snoozeSheetSnoozeNextPm),
    private val snoozeNextWeekFirstAm: TextRes = TextRes(ResourceIds.snoozeSheetSnoozeNextWeekFirstAm),
    val title: TextRes = TextRes(ResourceIds.snoozeSheetTitle),
)
