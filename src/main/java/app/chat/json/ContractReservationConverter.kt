/*
 * Converts a ContractReservation to and from a JSON string with channelJson. Exceptions are caught
 * by runCatching, so a failure returns null, the same as a null input.
 */
package app.chat.json

import io.channel.desk.android.domain.model.ContractReservation
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class ContractReservationConverter {
    fun toJson(input: ContractReservation?): String? {
        return runCatching { input?.let { channelJson.encodeToString(it) } }.getOrNull()
    }

    fun fromJson(input: String?): ContractReservation? {
        return runCatching { input?.let { channelJson.decodeFromString<ContractReservation>(it) } }.getOrNull()
    }
}
