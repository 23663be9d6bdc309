/*
 * Carries one required FAQ count, deserialized as a Long.
 */
package com.dordavel.channel.desk.android.model.response.document

import kotlinx.serialization.Serializable

@Serializable
data class FaqsCountResponse(val count: Long)
