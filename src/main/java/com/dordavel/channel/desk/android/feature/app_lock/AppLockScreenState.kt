/*
 * The settings screen is either loading or idle with switch and sheet values. toIdle returns the
 * idle state, or null while loading.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import app.lock.sheet.BottomSheetState

sealed interface AppLockScreenState {

    data object Loading : AppLockScreenState {
        override fun toIdle() = null
    }

    data class Idle(
        val appLockSwitchState: Boolean,
        val bioAuthSwitchState: Boolean,
        val bottomSheetState: BottomSheetState
    ) : AppLockScreenState {
        override fun toIdle() = this
    }

    fun toIdle(): Idle?
}
