/*
 * Exposes a single holiday-today label as a TextRes over a fixed id.
 */
package app.ui.text

import app.res.ResourceIds

class HolidayTodayText(
    val holidayToday: TextRes = TextRes(ResourceIds.holidayToday)
)
