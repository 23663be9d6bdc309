/*
 * Fetches a string resource in the language for a country code (Korean, Japanese, otherwise
 * English) by switching the app locale for the lookup and then switching back.
 */
package app.util2

import java.util.Locale

class LocalizedStrings {
    companion object {
        fun localize(key: String, countryCode: String?): String {
            val locale = when (countryCode) {
                "KR" -> Locale.KOREA
                "JP" -> Locale.JAPAN
                else -> Locale.ENGLISH
            }

            // 현재 System Locale로 복구
            val origLang = FormatUtils2.getDeviceLanguage()

            FormatUtils2.setAppLocale(locale)
            val localizedPartialMessage = ResUtils2.getString2(key)
            FormatUtils2.setAppLocale(Locale(origLang))
            return localizedPartialMessage
        }
    }
}
