/*
 * Enumerates missed reasons under their camel-case serial names, marks a subset as legacy and a
 * smaller subset as legacy only, and looks an entry up by serial name. The two sets are fixed in
 * the companion object, and the instance checks only test membership in them. Lookup returns null
 * rather than a fallback constant when nothing matches.
 */
package io.channel.desk.android.domain.enumerate

import quadedex.serialNameOrNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MissedReason {
    @SerialName("notInOperation")
    NotInOperation,

    @SerialName("userLeft")
    UserLeft,

    @SerialName("ringTimeOver")
    RingTimeOver,

    @SerialName("noOperator")
    NoOperator,

    @SerialName("exceededQueue")
    ExceededQueue,

    @SerialName("abandonedInQueue")
    AbandonedInQueue,

    @SerialName("rateLimit")
    RateLimit,

    @SerialName("inboundRateLimit")
    InboundRateLimit,

    @SerialName("workflow")
    Workflow,

    @SerialName("noFallbackClient")
    NoFallbackClient,

    @SerialName("rejectedByOperator")
    RejectedByOperator,

    @SerialName("userLeftInGreeting")
    UserLeftInGreeting,

    @SerialName("userLeftInIvrWithoutInput")
    UserLeftInIvrWithoutInput,

    @SerialName("userLeftInIvr")
    UserLeftInIvr,

    @SerialName("userLeftInQueued")
    UserLeftInQueued,

    @SerialName("userLeftInWaitingManager")
    UserLeftInWaitingManager,

    @SerialName("wfInputTimeout")
    WfInputTimeout,

    @SerialName("wfVoiceMail")
    WfVoiceMail,

    @SerialName("wfEndCall")
    WfEndCall;

    /**
     * True for the nine members of LEGACY_SET. RateLimit and every reason declared after
     * NoFallbackClient return false.
     */
    fun isLegacy(): Boolean {
        return MissedReason.LEGACY_SET.contains(this)
    }

    /**
     * True only for UserLeft and Workflow. Both are also in LEGACY_SET, so isLegacyOnly implies
     * isLegacy.
     */
    fun isLegacyOnly(): Boolean {
        return MissedReason.LEGACY_ONLY_SET.contains(this)
    }

    companion object {
        private val LEGACY_SET =
            setOf(
                MissedReason.NotInOperation,
                MissedReason.UserLeft,
                MissedReason.RingTimeOver,
                MissedReason.NoOperator,
                MissedReason.ExceededQueue,
                MissedReason.AbandonedInQueue,
                MissedReason.InboundRateLimit,
                MissedReason.Workflow,
                MissedReason.NoFallbackClient
            )
        private val LEGACY_ONLY_SET = setOf(MissedReason.UserLeft, MissedReason.Workflow)

        /**
         * Walks entries in declaration order and returns the first whose serial name equals the
         * input exactly, so "ringTimeOver" gives RingTimeOver while "RingTimeOver" or null gives
         * null.
         */
        fun fromString(string: String?): MissedReason? {
            for (entry in entries) {
                // An entry without a serial name is compared as "_Unknown" rather than skipped.
                val name = entry.serialNameOrNull() ?: "_Unknown"
                if (name == string) {
                    return entry
                }
            }
            return null
        }
    }
}
