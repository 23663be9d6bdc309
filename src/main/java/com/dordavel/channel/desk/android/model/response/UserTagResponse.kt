/*
 * Deserializable wrapper for a response body whose userTag field holds one UserTag.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.UserTag
import kotlinx.serialization.Serializable

@Serializable
data class UserTagResponse(val userTag: UserTag)
