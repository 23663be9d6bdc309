/*
 * Reads the expiry claim from a JWT payload and does not check the signature. The constructor
 * decodes the second dot-separated segment as URL-safe Base64 JSON and throws if it cannot, while
 * from turns any such failure into null.
 */
package com.dordavel.channel.desk.android.model.etc

import android.util.Base64
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

class Jwt private constructor(rawJwtString: String) {

    val payload: Payload

    fun isExpired(): Boolean {
        // exp is in seconds, so the current milliseconds are divided by 1000, and reaching exactly
        // exp counts as expired.
        return System.currentTimeMillis() / 1000 >= payload.expiredAt
    }

    init {
        // The payload is the second, URL-safe Base64 encoded segment of the token
        val payloadString = rawJwtString.split(".").getOrNull(1)
        val payloadByte =
            Base64.decode(payloadString ?: "", Base64.URL_SAFE)
        val payloadText = payloadByte.decodeToString()

        // Malformed JSON, or a payload without exp, makes this null and so throws.
        payload = (
            if (payloadText != null) {
                runCatching {
                    channelJson.decodeFromString<Payload>(payloadText)
                }.getOrNull()
            } else {
                null
            }
        ) ?: throw IllegalStateException("fail to parse payload")
    }

    companion object {
        /**
         * Any exception from construction, including invalid Base64, yields null.
         */
        fun from(rawJwtString: String): Jwt? {
            return runCatching {
                Jwt(rawJwtString)
            }.getOrNull()
        }
    }

    @Serializable
    data class Payload(
        @SerialName("exp")
        val expiredAt: Long,
    )
}
