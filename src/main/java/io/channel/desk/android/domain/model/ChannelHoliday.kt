/*
 * Models a channel holiday as either a custom date or a national holiday, so callers can match
 * exhaustively on the two kinds.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

sealed class ChannelHoliday {
    abstract val id: String
    abstract val date: String
    abstract val channelOperationId: String

    /**
     * Only the subclasses are marked serializable, not the sealed parent.
     */
    @Serializable
    data class Custom(
        override val id: String,
        override val date: String,
        override val channelOperationId: String,
    ) : ChannelHoliday()

    @Serializable
    data class National(
        override val id: String,
        override val date: String,
        override val channelOperationId: String,
        val nationalHolidayId: String,
        val country: String,
        val nameI18nMap: Map<String, String> = emptyMap()

    ) : ChannelHoliday()
}
