/*
 * Holds an optional app summary and string-keyed writing type info; an absent map decodes as
 * empty.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class InboxMessagingInfoResponse(
    val app: AppSummary?,
    val writingTypeMap: Map<String, WritingTypeInfo> = emptyMap(),
)
