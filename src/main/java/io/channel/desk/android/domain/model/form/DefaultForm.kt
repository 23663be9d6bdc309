/*
 * Serializable form holding its inputs and an optional submittedAt, defaulting to empty and null.
 */
package io.channel.desk.android.domain.model.form

import kotlinx.serialization.Serializable

@Serializable
data class DefaultForm(
    override val inputs: List<DefaultFormInput> = emptyList(),
    override val submittedAt: Long? = null,
) : Form
