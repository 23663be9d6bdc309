/*
 * Wraps one SetHolder under nationalHoliday, constructed fresh by default.
 */
package app.ui.text

class NationalHolidayItem(val nationalHoliday: SetHolder = SetHolder())
