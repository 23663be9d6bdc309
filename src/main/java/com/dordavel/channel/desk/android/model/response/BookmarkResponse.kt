/*
 * Wraps a nullable ChatBookmark for kotlinx serialization, with no default value given.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.ChatBookmark
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkResponse(
    val bookmark: ChatBookmark?
)
