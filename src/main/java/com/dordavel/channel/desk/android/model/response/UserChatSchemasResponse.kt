/*
 * Carries the three schema lists for user chats, which are primitives, profiles and watches, as
 * one serializable response.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.PrimitiveSchema
import com.dordavel.channel.desk.android.model.api.UserChatProfileSchema
import com.dordavel.channel.desk.android.model.api.UserChatSchemaWatch
import kotlinx.serialization.Serializable

/**
 * All three lists are non-null and have no defaults, so a payload missing any of them fails to
 * deserialize.
 */
@Serializable
data class UserChatSchemasResponse(
    val primitives: List<PrimitiveSchema>,
    val profiles: List<UserChatProfileSchema>,
    val watches: List<UserChatSchemaWatch>
)
