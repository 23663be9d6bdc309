/*
 * Presenter contract for the sign-up form: two server validations, one for password sign-ups and
 * one for third-party sign-ups, plus validateForm, which runs locally on every edit.
 */
package com.dordavel.channel.desk.android.feature.signup_form

import base.Releasable

interface SignUpFormPresenter : Releasable {
  fun validateThirdPartySignUp(email: String, name: String, mobileNumber: String?, source: String)

  fun validatePasswordSignUp(email: String, name: String, password: String, mobileNumber: String?)

  fun validateForm(
    email: String,
    name: String,
    password: String,
    mobileNumber: String?,
    isThirdParty: Boolean
  )
}
