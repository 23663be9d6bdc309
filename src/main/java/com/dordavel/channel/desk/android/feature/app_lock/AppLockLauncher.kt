/*
 * Decides whether to show the lock screen. It caches the app lock setting, which is read at
 * construction and on each refresh, and starts AppLockActivity only while that cached flag is
 * true.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import android.content.Context
import android.content.Intent
import usecase.GetIsAppLockOnUseCase

class AppLockLauncher(
    private val getIsAppLockOnUseCase: GetIsAppLockOnUseCase,
) {
    private var appLockOn = true

    init {
        refreshAppLockState()
    }

    fun refreshAppLockState() {
        appLockOn = getIsAppLockOnUseCase()
    }

    fun launchAppLock(context: Context) {
        if (!appLockOn) {
            suppressLock()
            return
        }
        val intent = Intent(context, AppLockActivity::class.java)
        // Reorder-to-front brings an existing lock activity forward instead of stacking another
        // one, and no-animation skips the transition.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
        context.startActivity(intent)
    }

    fun suppressLock() {
        appLockOn = false
    }
}
