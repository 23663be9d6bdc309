/*
 * Works out the user's country as either a dialing prefix or an uppercase two-letter code. It
 * reads the SIM's ISO country first and falls back to the default locale's language. Only Korea
 * and Japan are recognized; every other case yields the US values.
 */
package app.util2

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

class CountryUtils {
    companion object {
        fun getCallingCode(context: Context): Int {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val countryCode = manager?.simCountryIso
            // A missing telephony service or a null SIM code falls through to the locale. For
            // example, SIM "kr" gives 82, and SIM "de" on a Korean-language device also gives 82
            // through the locale.
            return when {
                countryCode == "kr" -> 82
                countryCode == "jp" -> 81
                else -> getLocaleCallingCode()
            }
        }

        fun getLocaleCallingCode(): Int {
            val local = Locale.getDefault()
            return when (local.language.lowercase()) {
                "ko" -> 82
                "ja" -> 81
                else -> 1
            }
        }

        fun getCountryCode(context: Context): String {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // A blank SIM code is treated like null, so the locale decides.
            return manager?.simCountryIso?.uppercase()?.takeUnless { it.isBlank() } ?: getLocaleCountryCode()
        }

        fun getLocaleCountryCode(): String {
            val local = Locale.getDefault()
            return when (local.language.lowercase()) {
                "ko" -> "KR"
                "ja" -> "JP"
                else -> "US"
            }
        }
    }
}
