/*
 * Orders holidays by their LocalDate, earliest first.
 */
package app.holiday2

class HolidayDateComparator: Comparator<Holiday> {
    override fun compare(a: Holiday, b: Holiday): Int {
        return compareValues(a.localDate, b.localDate)
    }
}
