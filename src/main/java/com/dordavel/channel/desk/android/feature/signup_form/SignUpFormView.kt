/*
 * Callbacks that the presenter drives on the sign-up screen: a success hook for each sign-up kind
 * carrying the validated values, an error reset, password rule results and the submit button
 * state.
 */
package com.dordavel.channel.desk.android.feature.signup_form

import base.BaseView2 as BaseView
import app.password.PasswordRule

interface SignUpFormView : BaseView {

  fun onPasswordSignUp(
    email: String,
    name: String,
    password: String,
    mobileNumber: String?
  )

  fun onThirdPartySignUp(
    email: String,
    name: String,
    mobileNumber: String?,
    source: String
  )

  fun clearErrors()

  fun showValidationResults(results: Map<PasswordRule, Boolean>)

  fun setSignUpEnabled(enabled: Boolean)
}
