/*
 * View contract that receives account and contact details after a manager update.
 */
package com.dordavel.channel.desk.android.feature.edit_manager

import base.BaseView2

interface EditManagerView : BaseView2 {
    fun bootChannel(accountId: String?, accountMemberHash: String?, email: String?, mobileNumber: String?)
}
