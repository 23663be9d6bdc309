/*
 * Declares view calls for loading visibility, button enablement, a manager's name and a confirm
 * dialog.
 */
package managerrole

import base.BaseView2

interface ManagerRoleSettingView : BaseView2 {

    fun setLoadingVisibility(visibility: Boolean)

    fun setButtonEnabled(enabled: Boolean)

    fun showManagerName(name: String)

    fun showConfirmDialog(name: String, otherManagerId: String)
}
