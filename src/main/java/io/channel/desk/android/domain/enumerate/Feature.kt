/*
 * Enumerates feature flags read and written through kotlinx serialization, most under a camel-case
 * serial name such as "supportBot" or "callNumber".
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Feature {
    @SerialName("manager")
    Manager,

    @SerialName("operator")
    Operator,

    @SerialName("mu")
    MU,

    @SerialName("supportBot")
    SupportBot,

    @SerialName("automationRule")
    AutomationRule,

    @SerialName("marketing")
    Marketing,

    @SerialName("xms")
    XMS,

    @SerialName("sns")
    SNS,

    @SerialName("whiteLabel")
    WhiteLabel,

    @SerialName("workflow")
    Workflow,

    @SerialName("callNumber")
    CallNumber,

    @SerialName("callUsage")
    CallUsage,

    Unknown
}
