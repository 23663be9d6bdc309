/*
 * Decoded response carrying one email, which the payload may send as null.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Email
import kotlinx.serialization.Serializable

@Serializable
data class LastEmailResponse(
    val email: Email?
)
