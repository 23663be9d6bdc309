/*
 * Shows a crash screen whose button reopens the app from the crash report in the launching intent,
 * tracking an analytics event first. If the intent carries no report, the button does nothing.
 */
package com.dordavel.channel.desk.android

import android.view.View
import com.dordavel.channel.desk.android.databinding.ActivityCrashBinding
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig as CrashReport
import app.activity.base.BaseNavigationActivity
import app.util2.Analytics

class CrashActivity : BaseNavigationActivity<ActivityCrashBinding>() {
    private var reopenEnabled = false

    companion object {
        private fun onReopenClicked(report: CrashReport?, activity: CrashActivity, view: View) {
            report?.let {
                Analytics.logClickEvent("CH_EVENT_CLICK_REOPEN_CRASH")
                CustomActivityOnCrash.restartApplication(activity, report)
            }
        }
    }

    /**
     * Lock-on-resume follows reopenEnabled, which starts as false.
     */
    override fun shouldLockOnResume(): Boolean = reopenEnabled

    override fun onCreate(): Boolean {
        // The report is read once here and captured by the click listener, so every click reuses
        // it.
        val report = CustomActivityOnCrash.getConfigFromIntent(intent)
        binding.button.setOnClickListener {
            onReopenClicked(report, this, it)
        }
        return true
    }
}
