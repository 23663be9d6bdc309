/*
 * Serializable wrapper holding a list of VelviFenReference entries under the references field.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class VelviFenReferenceItems(
    val references: List<VelviFenReference>
)
