/*
 * Holds the characters typed so far and whether an earlier attempt failed.
 */
package com.dordavel.channel.desk.android.feature.app_lock

data class AppLockUiState(
    val inputString: String = "",
    val isRetrying: Boolean = false
)
