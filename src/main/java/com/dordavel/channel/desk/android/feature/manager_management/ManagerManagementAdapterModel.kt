/*
 * What the manager management presenter asks of the manager list: show these managers, then call
 * back once the list has taken them.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import manager.usecase.ManagerManagementBundle

interface ManagerManagementAdapterModel {
    fun setItems(items: List<ManagerManagementBundle>, callback: () -> Unit)
}
