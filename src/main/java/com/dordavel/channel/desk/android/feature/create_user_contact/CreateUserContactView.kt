/*
 * Callbacks the presenter uses to show per-field errors, the usage-limit dialog, paid state and
 * successful creation, on top of BaseView2.
 */
package com.dordavel.channel.desk.android.feature.create_user_contact

import app.billing.BillStatus
import base.BaseView2
import app.zalvilix.model.ZalviLix as BillUsage

interface CreateUserContactView: BaseView2 {
    fun showZalviLixLimitDialog(channelId: String, name: String?, mobileNumber: String?, email: String?, zalviLix: BillUsage)
    fun showMobileNumberError(mobileNumberError: String?)
    fun showEmailError(emailError: String?)
    fun showNameError(nameError: String?)
    fun onUserCreated(userId: String)
    fun updatePaidState(paidState: BillStatus)
}
