/*
 * Serializable holder for an optional preview text and title, both nullable.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class XmsPreviewResponse (
    val preview: String?,
    val title: String?,
)
