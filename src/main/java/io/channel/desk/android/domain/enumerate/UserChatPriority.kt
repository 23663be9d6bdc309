/*
 * Lists consultation priorities and parses them from raw strings.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 상담 우선 순위
 */
@Serializable
public enum class UserChatPriority {
    @SerialName("low")
    Low,

    @SerialName("medium")
    Medium,

    @SerialName("high")
    High;

    public companion object {
        /**
         * Matching is exact and case-sensitive, so any string other than 'high' or 'low', e.g.
         * 'HIGH', yields Medium.
         */
        public fun fromString(value: String): UserChatPriority = when (value) {
            "high" -> High
            "low" -> Low
            else -> Medium
        }
    }
}
