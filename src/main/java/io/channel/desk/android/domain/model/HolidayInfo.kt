/*
 * Holds a channel's custom and national holidays, each empty when absent.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HolidayInfo(
    val custom: List<ChannelHoliday.Custom> = emptyList(),
    val national: List<ChannelHoliday.National> = emptyList()
) {
    // Derived from custom and national; not part of the serialized form.
    @Transient
    val allHolidays: List<ChannelHoliday> =
        custom + national
}
