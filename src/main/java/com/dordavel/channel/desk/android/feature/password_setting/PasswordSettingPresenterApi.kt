/*
 * Declares the two calls the password screen makes into its presenter, which must also be
 * Releasable.
 */
package com.dordavel.channel.desk.android.feature.password_setting

import base.Releasable

interface PasswordSettingPresenterApi: Releasable {
  fun changePassword(fields: Map<String, String>)

  fun validatePasswords(oldPassword: String, newPassword: String, confirmPassword: String)
}
