/*
 * Serializable response listing countries, each holding a code and a map of localized names.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NationalHolidayCountriesResponse(
    val countries: List<Country>,
) {
    @Serializable
    data class Country(
        val code: String,
        val nameI18nMap: Map<String, String>,
    )
}
