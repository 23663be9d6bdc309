/*
 * What the manager status presenter asks of the recent status list: show these statuses.
 */
package contract

import com.dordavel.channel.desk.android.feature.manager_status_setting.RecentStatusEntity

interface ManagerStatusAdapterModel {
    fun submitItems(items: List<RecentStatusEntity>)
}
