/*
 * What the manager status screen asks of its presenter: load the statuses into the adapter it is
 * given, pin or unpin a recent status, save the status with its do-not-disturb choice, or remove
 * it.
 */
package contract

import base.Releasable
import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.api.RecentStatus

interface ManagerStatusPresenter : Releasable {
    fun fetchStatuses(channelId: String?, managerId: String?)

    fun setAdapter(adapterModel: ManagerStatusAdapterModel)

    fun updateFavoriteStatus(channelId: String?, managerId: String?, pin: Boolean, status: RecentStatus)

    fun updateManagerStatusAndDoNotDisturb(
        channelId: String?,
        statusEmoji: String?,
        statusText: String?,
        statusClearAfter: StatusClearAfter,
        statusCustomClearAt: Long?,
        isCheckedDoNotDisturb: Boolean
    )

    fun removeManagerStatus(channelId: String?)
}
