/*
 * Serializable Form tagged "custom" for polymorphic decoding, with empty inputs and a null
 * submittedAt as defaults.
 */
package io.channel.desk.android.domain.model.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("custom")
data class CustomForm(
    override val inputs: List<CustomFormInput> = emptyList(),
    override val submittedAt: Long? = null
) : Form
