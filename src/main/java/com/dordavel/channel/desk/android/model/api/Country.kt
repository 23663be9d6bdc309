/*
 * Serializable record of a country's name, code, numeric calling code and week start.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class Country(
    val name: String,
    val code: String,
    val callingCode: Int,
    val firstDayOfWeek: String,
)
