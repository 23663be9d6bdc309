/*
 * Holds the inputs of a call form, serialized under the name "call"; omitted fields decode as an
 * empty list and a null submittedAt.
 */
package io.channel.desk.android.domain.model.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("call")
data class CallForm(
    override val inputs: List<CallFormInput> = listOf(),
    override val submittedAt: Long? = null,
) : Form
