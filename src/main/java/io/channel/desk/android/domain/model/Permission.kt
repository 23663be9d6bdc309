/*
 * Describes one access permission as a serializable entity: an optional action paired with a
 * scope, where the nested enums map lowercase camel-case wire names onto Kotlin constants.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing action decodes to null and a missing scope decodes to Scope.None, so both fields may
 * be absent from the payload.
 */
@Serializable
data class Permission(
    override val id: String,
    val action: Action? = null,
    val scope: Scope = Scope.None,
) : Entity {
    @Serializable
    enum class Scope {
        @SerialName("all")
        All,

        @SerialName("following")
        Following,

        @SerialName("me")
        Me,

        /**
         * Has no SerialName, so it is encoded under its Kotlin name None rather than a lowercase
         * value.
         */
        @Suppress("ktlint:standard:enum-entry-name-case")
        None,
    }

    /**
     * Each constant decodes only from the exact string given in its SerialName.
     */
    @Serializable
    enum class Action {
        @SerialName("teamChatRead")
        TeamChatRead,

        @SerialName("userChatRead")
        UserChatRead,

        @SerialName("userChatDelete")
        UserChatDelete,

        @SerialName("userContactUpdate")
        UserContactUpdate,

        @SerialName("userContactDelete")
        UserContactDelete,

        @SerialName("userContactRead")
        UserContactRead,

        @SerialName("marketingUpdate")
        MarketingUpdate,

        @SerialName("operationUpdate")
        OperationUpdate,

        @SerialName("workflowUpdate")
        WorkflowUpdate,

        @SerialName("generalSettings")
        GeneralSettings,

        @SerialName("billingSettings")
        BillingSettings,

        @SerialName("chatSettings")
        ChatSettings,

        @SerialName("securityAndDevelopmentSettings")
        SecurityAndDevelopmentSettings,

        @SerialName("dataDownload")
        DataDownload,

        @SerialName("operatorSettings")
        OperatorSettings,
    }
}
