/*
 * Email direction serialized as "inbound" or "outbound"; _Unknown has no serial name, so it keeps
 * its constant name.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EmailDirection {
    @SerialName("inbound") Inbound,
    @SerialName("outbound") Outbound,
    _Unknown,
}
