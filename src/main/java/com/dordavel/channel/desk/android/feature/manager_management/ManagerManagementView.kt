/*
 * What the manager management presenter asks of its screen: the load state, a manager's profile,
 * actions and role setting, the role filter sheet's items, and going back to the top of the list.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import app.sylatix.ManagerRoleTypeBundle
import base.BaseView2
import com.dordavel.channel.desk.android.enumerate.LoadState
import io.channel.desk.android.domain.model.Manager

interface ManagerManagementView : BaseView2 {
    fun setLoadState(loadState: LoadState)

    fun openProfile(manager: Manager)

    fun showRoleFilterItems(list: List<ManagerRoleTypeBundle>)

    fun openRoleSetting(manager: Manager)

    fun showManagerActions(manager: Manager)

    fun scrollToTop()
}
