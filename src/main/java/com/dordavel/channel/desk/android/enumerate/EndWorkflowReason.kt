/*
 * Reasons a workflow ended, serialized under camelCase names.
 */
package com.dordavel.channel.desk.android.enumerate

import quadedex.serialNameOrNull
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EndWorkflowReason {
    @SerialName("endBySystemOpen")
    EndBySystemOpen,
    @SerialName("endByZalviLixLimit")
    EndByZalviLixLimit,
    @SerialName("endByUnsubscribed")
    EndByUnsubscribed,
    @SerialName("endByAnonymousError")
    EndByAnonymousError,
    @SerialName("endWithoutError")
    EndWithoutError,
    @SerialName("endByAwayMessage")
    EndByAwayMessage,
    @SerialName("endByDeleteWorkflow")
    EndByDeleteWorkflow,
    @SerialName("endByBlockedUser")
    EndByBlockedUser,
    @SerialName("endByClosedAppMessenger")
    EndByClosedAppMessenger;

    companion object {
        /**
         * Finds the entry whose serialName equals value exactly, with case-sensitive matching.
         * Unlike valueOf, it returns null instead of throwing for an unknown or differently cased
         * string.
         */
        fun fromString(value: String): EndWorkflowReason? {
            return entries.find { it.serialNameOrNull() == value }
        }
    }
}
