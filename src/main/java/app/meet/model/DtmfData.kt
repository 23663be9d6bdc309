/*
 * Serializable payload carrying the dial string for a DTMF event.
 */
package app.meet.model

import kotlinx.serialization.Serializable

@Serializable
data class DtmfData(
    val dial: String,
)
