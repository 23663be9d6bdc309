/*
 * Holds status entries split into pinned and unpinned lists, either of which may be null.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class RecentStatusSet(
    val pinned: List<RecentStatus>?,
    val unpinned: List<RecentStatus>?
)
