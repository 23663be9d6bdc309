/*
 * What the manager role presenter asks of the role list: show these roles.
 */
package managerrole

import com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleBundle

interface ManagerRoleAdapterContract {
    fun submitItems(items: List<ManagerRoleBundle>)
}
