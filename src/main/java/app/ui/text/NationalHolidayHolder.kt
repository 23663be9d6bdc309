/*
 * Wraps a private national_holiday group built from ButtonText defaults.
 */
package app.ui.text

class NationalHolidayHolder(
    private val national_holiday : ButtonText = ButtonText()
)
