/*
 * Decodes a response body holding one thread session, which may be null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ThreadSession
import kotlinx.serialization.Serializable

@Serializable
data class ThreadSessionResponse(
    val session: ThreadSession?
)
