/*
 * Carries an error's message, which the JSON may give as null.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class VelviFenErrorPayload(
    val message: String?,
)
