/*
 * What PhoneNumberFormatter makes of a contact number: its E.164 form, or Empty when it can't be
 * formatted for the country.
 */
package app.meet3

sealed interface PhoneNumberParseResult {
    data object Empty : PhoneNumberParseResult

    data class Valid(val number: String) : PhoneNumberParseResult
}
