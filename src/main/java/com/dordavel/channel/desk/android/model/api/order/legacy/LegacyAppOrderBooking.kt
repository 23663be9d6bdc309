/*
 * Models a serializable booking whose stay fields default to null and builds a display range from
 * its start and end days.
 */
package com.dordavel.channel.desk.android.model.api.order.legacy

import kotlinx.serialization.Serializable

/**
 * The range is computed once at construction, with "-" for any missing day, so startDay "A" with
 * no endDay gives "A ~ -".
 */
@Serializable
data class LegacyAppOrderBooking(
    val id: String,
    val startDay: String? = null,
    val endDay: String? = null,
    val night: String? = null,
    val excessPerson: Int? = null,
    val personPrice: Double? = null,
    val optionPrice: Double? = null,
    val options: Map<String, String> = emptyMap(),
) {
    // Serialized, but kept out of the constructor, copy, equals and toString.
    val stayDuration: String = "${startDay ?: "-"} ~ ${endDay ?: "-"}"
}
