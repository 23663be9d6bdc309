/*
 * Empty class with no state or behaviour, used as NationalHolidayIntentLauncher's optional-extras parameter type.
 */
package app.holiday

class NationalHolidayOptionalExtra
