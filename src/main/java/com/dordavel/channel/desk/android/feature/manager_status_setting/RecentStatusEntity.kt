/*
 * Pairs a recent status with its pinned flag for one list row.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting

import com.dordavel.channel.desk.android.model.api.RecentStatus

data class RecentStatusEntity(
    val status: RecentStatus,
    val isPinned: Boolean
)
