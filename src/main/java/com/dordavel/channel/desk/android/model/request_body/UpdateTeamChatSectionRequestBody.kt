/*
 * Both fields default to null, so callers can pass only a title, only an icon, or neither.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTeamChatSectionRequestBody(val title: String? = null, val icon: String? = null)
