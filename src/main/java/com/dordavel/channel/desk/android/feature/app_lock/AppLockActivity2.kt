/*
 * Asks the injected AppLockLauncher to show the lock on every resume, unless a subclass's
 * shouldLockOnResume returns false.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import javax.inject.Inject

abstract class AppLockActivity2 : HiltAppLockBaseActivity() {

    @Inject
    lateinit var appLockManager: AppLockLauncher

    open fun shouldLockOnResume(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (shouldLockOnResume()) {
            appLockManager.launchAppLock(this@AppLockActivity2)
        }
    }
}
