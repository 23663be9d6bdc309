/*
 * Keeps a private NationalHolidayHolder as subscribe, fresh per instance by default.
 */
package app.ui.text

class SubscribeAction(private val subscribe: NationalHolidayHolder = NationalHolidayHolder())
