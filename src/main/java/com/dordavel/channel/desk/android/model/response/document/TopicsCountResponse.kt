/*
 * Decodes a single numeric count, which is required and held as a Long.
 */
package com.dordavel.channel.desk.android.model.response.document

import kotlinx.serialization.Serializable

@Serializable
data class TopicsCountResponse(val count: Long)
