/*
 * Asks the injected AppLockLauncher to show the lock on every resume, unless a subclass sets
 * lockOnResume to false.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import javax.inject.Inject

abstract class AppLockActivity2 : HiltAppLockBaseActivity() {

    @Inject
    lateinit var appLockManager: AppLockLauncher

    open val lockOnResume: Boolean = true

    override fun onResume() {
        super.onResume()
        if (lockOnResume) {
            appLockManager.launchAppLock(activity = this@AppLockActivity2)
        }
    }
}
