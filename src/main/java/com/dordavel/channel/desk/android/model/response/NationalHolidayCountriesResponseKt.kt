/*
 * Turns a country code into its name in the default locale's language.
 */
@file:JvmName("NationalHolidayCountriesResponseKt")

package com.dordavel.channel.desk.android.model.response

import java.util.Locale

fun List<NationalHolidayCountriesResponse.Country>.getDisplayName(countryCode: String): String {
    // A missing country or translation falls back to the raw code, and the first match wins on
    // duplicate codes.
    return this.find { it.code == countryCode }?.nameI18nMap?.get(Locale.getDefault().language)
        ?: countryCode
}
