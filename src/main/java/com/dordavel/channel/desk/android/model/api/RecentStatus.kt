/*
 * Holds a serializable recent status: an emoji, optional text, and a clear-after setting that
 * decodes to StatusClearAfter.None when absent.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import kotlinx.serialization.Serializable

@Serializable
data class RecentStatus(
    var emoji: String,
    var text: String?,
    val clearAfter: StatusClearAfter = StatusClearAfter.None
)
