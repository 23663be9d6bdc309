/*
 * Declares view operations to store a manager and update its account, on top of BaseView2's view
 * contract.
 */
package app.manager.contract

import io.channel.desk.android.domain.model.Manager
import base.BaseView2

interface ManagerAccountOps : BaseView2 {
    fun saveManager(manager: Manager)
    fun updateAccount(accountId: String, accountMemberHash: String, avatarUrl: String)
}
