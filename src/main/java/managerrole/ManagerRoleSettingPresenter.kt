/*
 * Declares the presenter operations on top of Releasable: attaching an adapter, selecting another
 * manager, and removing, changing the role of, handing over to or deleting managers, each by
 * channel and manager ids.
 */
package managerrole

import base.Releasable
import io.channel.desk.android.domain.model.Role

interface ManagerRoleSettingPresenter : Releasable {

    fun setAdapter(adapter: ManagerRoleAdapterContract)

    fun selectOtherManager(otherManagerId: String)

    fun removeManager(channelId: String, otherManagerId: String)

    fun changeManagerRole(channelId: String, otherManagerId: String, selectedRole: Role)

    fun handOverManager(channelId: String, managerId: String, otherManagerId: String)

    fun deleteManager(channelId: String, managerId: String)
}
