/*
 * Supplies country codes from the SIM and from the device locale, either possibly null.
 */
package app.device2

interface CountryProvider {
    fun getSimCountryCode(): String?
    fun getLocaleCountryCode(): String?
}
