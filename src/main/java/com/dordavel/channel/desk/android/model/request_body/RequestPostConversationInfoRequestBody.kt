/*
 * Serializable request body pairing an action string with a list of tag strings.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class RequestPostConversationInfoRequestBody(val action: String, val tags: List<String>)
