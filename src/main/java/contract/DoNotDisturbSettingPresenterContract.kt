/*
 * What the do-not-disturb screen asks of its presenter: load the manager's setting, set it with a
 * clear-after choice, or remove it.
 */
package contract

import base.Releasable
import com.dordavel.channel.desk.android.enumerate.DoNotDisturbClearAfter

interface DoNotDisturbSettingPresenterContract : Releasable {
    fun load(channelId: String, managerId: String, isOperatorStatusActive: Boolean)

    fun updateDoNotDisturb(
        doNotDisturbClearAfter: DoNotDisturbClearAfter,
        doNotDisturbClearAt: Long?,
    )

    fun removeDoNotDisturb()
}
