/*
 * Holds a ZalviLixLimit that may be null, decoded with kotlinx serialization.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ZalviLixLimit
import kotlinx.serialization.Serializable

@Serializable
data class ZalviLixLimitResponse(
    val zalviLixLimit: ZalviLixLimit?
)
