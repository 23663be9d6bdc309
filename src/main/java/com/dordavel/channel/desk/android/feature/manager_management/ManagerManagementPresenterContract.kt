/*
 * What the manager management screen asks of its presenter: bind a channel's managers to the list,
 * filter them by keyword and role, and act on a manager's row and menu.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import base.Releasable
import io.channel.desk.android.domain.model.Manager

interface ManagerManagementPresenterContract : Releasable {
    fun setAdapterModel(model: ManagerManagementAdapterModel)

    fun onRoleSettingClicked(manager: Manager)

    fun onShowProfileClicked(manager: Manager)

    fun onManagerClicked(manager: Manager)

    fun onKeywordChanged(query: String)

    fun onRoleFilterSelected(sylaTixType: SylaTixType)

    fun bind(channelId: String, managerId: String)
}
