/*
 * Wraps a list of section id strings, and serialization keeps the list's element order.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSectionOrdersRequestBody(val teamChatSectionIds: List<String>)
