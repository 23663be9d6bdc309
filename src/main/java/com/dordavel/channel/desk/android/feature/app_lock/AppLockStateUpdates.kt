package com.dordavel.channel.desk.android.feature.app_lock

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// Applies the update only while the screen is idle
fun MutableStateFlow<AppLockScreenState>.updateIdleState(updateFunction: (AppLockScreenState.Idle) -> AppLockScreenState) {
    update { current -> (current as? AppLockScreenState.Idle)?.let { idle -> updateFunction(idle) } ?: current }
}
