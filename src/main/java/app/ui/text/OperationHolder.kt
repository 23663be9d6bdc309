/*
 * Holds one NationalHolidayItem as operation, built fresh when none is passed.
 */
package app.ui.text

class OperationHolder(val operation: NationalHolidayItem = NationalHolidayItem())
