/*
 * Serializable wrapper around one FrontAlfRunMode, whose value may be null.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FrontAlfRunModeResponse(
    val alfRunMode: FrontAlfRunMode?
)
