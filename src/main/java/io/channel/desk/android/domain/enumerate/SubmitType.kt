/*
 * Lists submit kinds; only 'taskApproval' is named, and _Unknown keeps its entry name.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class SubmitType {
    @SerialName("taskApproval")
    TaskApproval,

    _Unknown;
}
