/*
 * Serializable request body that nests two string values under a single hash property.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class ValidatePackageRequestBody(
    val hash: Hash
) {
    @Serializable
    data class Hash(
        val signingKey: String,
        val classesHash: String
    )
}
