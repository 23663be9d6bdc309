/*
 * Serializable wrapper around one non-null FrontAlfTask, so a null task fails decoding.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.FrontAlfTask
import kotlinx.serialization.Serializable

@Serializable
data class FrontAlfTaskResponse(
    val frontAlfTask: FrontAlfTask
)
