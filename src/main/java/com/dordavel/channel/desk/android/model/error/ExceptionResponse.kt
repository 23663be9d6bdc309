/*
 * Shape of a decoded error body. Both fields stay null when the JSON omits them.
 */
package com.dordavel.channel.desk.android.model.error

import kotlinx.serialization.Serializable

@Serializable
public class ExceptionResponse {
    val type: String? = null
    val errors: List<Error>? = null

    /** The first error's message, or null when the body carries none. */
    val message: String?
        get() = errors?.firstOrNull()?.message
}
