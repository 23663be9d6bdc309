/*
 * Serializable model of one country's holidays, each with an id, a date string and a name map.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NationalHolidaysResponse(
    val country: String,
    val holidays: List<Holiday>
) {
    @Serializable
    data class Holiday(
        val id: String,
        val date: String,
        val nameI18nMap: Map<String, String>
    )
}
