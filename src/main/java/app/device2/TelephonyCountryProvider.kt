/*
 * Reads country codes from the telephony service and from the current configuration's first
 * locale, and upper-cases both.
 */
package app.device2

import android.content.Context
import android.telephony.TelephonyManager

internal class TelephonyCountryProvider(
    private val context: Context
) : CountryProvider {

    override fun getSimCountryCode(): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // A missing service, a null ISO code or a blank code gives null.
        return manager?.simCountryIso?.uppercase()?.takeIf { it.isNotBlank() }
    }

    override fun getLocaleCountryCode(): String? {
        val configuration = context.resources.configuration
        // Any exception while reading the first locale gives null; an empty country comes back as
        // an empty string, not null.
        val country = runCatching { configuration.locales.get(0).country }.getOrNull()
        return country?.uppercase()
    }
}
