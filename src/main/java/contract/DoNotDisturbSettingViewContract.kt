/*
 * What the do-not-disturb presenter asks of its screen: show the current setting and the
 * clear-after options, hand a choice back to the caller, or tell that it was removed.
 */
package contract

import base.BaseView2
import com.dordavel.channel.desk.android.enumerate.DoNotDisturbClearAfter

interface DoNotDisturbSettingViewContract : BaseView2 {
    fun showDoNotDisturbState(doNotDisturb: Boolean?, doNotDisturbClearAt: Long?)

    fun finishWithPendingExtra(
        doNotDisturbClearAfter: DoNotDisturbClearAfter,
        doNotDisturbClearAt: Long?,
    )

    fun showRemovedToast()

    fun addClearAfterOptions()
}
