/*
 * Declares the callbacks the password presenter uses to update rule results, the Done state,
 * errors and success.
 */
package com.dordavel.channel.desk.android.feature.password_setting

import base.BaseView2
import app.password.PasswordRule

interface PasswordSettingView : BaseView2 {
    fun showPasswordChangedAndLogout()
    fun showValidationResults(results: Map<PasswordRule, Boolean>)
    fun setDoneEnabled(enabled: Boolean)
    fun clearErrors()
}
