/*
 * Follow-up variant of Form, decoded when the JSON "type" field equals "followUp"; absent fields
 * use defaults.
 */
package io.channel.desk.android.domain.model.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("followUp")
data class FollowUpForm(
    override val inputs: List<FollowUpFormInput> = emptyList(),
    override val submittedAt: Long? = null,
) : Form
