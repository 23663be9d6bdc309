/*
 * Serializable wrapper for a response body holding exactly one required, non-null Manager.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

@Serializable
data class ManagerResponse(
    val manager: Manager,
)
