/*
 * Declares a single sink that receives the whole list of role bundles.
 */
package managerrole

import com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleBundle

interface ManagerRoleAdapter {

    fun submitItems(items: List<ManagerRoleBundle>)
}
