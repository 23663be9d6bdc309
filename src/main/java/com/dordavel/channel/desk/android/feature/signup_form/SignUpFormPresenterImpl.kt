/*
 * Validates the sign-up form in two stages. validateForm checks input locally on every edit and
 * toggles the button. The two validate…SignUp methods ask a use case to check the request and, on
 * success, hand the same values back to the view. Both server paths are tracked under
 * Action.SignUpValidate, and either one returns early while isBound reports that action.
 */
package com.dordavel.channel.desk.android.feature.signup_form

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.extensions.addToWithAction
import app.password.PasswordValidator
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import signup.usecase.ValidateSignUpFormRequestUseCase
import signup.usecase.ValidateThirdPartySignUpFormRequestUseCase

class SignUpFormPresenterImpl(
  private val view: SignUpFormView,
  private val validateSignUpFormRequestUseCase: ValidateSignUpFormRequestUseCase,
  private val validateThirdPartySignUpFormRequestUseCase: ValidateThirdPartySignUpFormRequestUseCase,
  private val validatePasswordUseCase: PasswordValidator
) : ScopedDisposablePresenter(), SignUpFormPresenter {

  override fun validateThirdPartySignUp(
    email: String,
    name: String,
    mobileNumber: String?,
    source: String
  ) {
    // Errors are cleared before the duplicate check, so a repeated tap still wipes any errors
    // shown.
    view.clearErrors()

    if (isBound(Action.SignUpValidate)) {
      return
    }

    view.dismissKeyboard()

    // On error the view shows the ChannelError; on success onThirdPartySignUp gets the original
    // arguments, not values from a response.
    validateThirdPartySignUpFormRequestUseCase(
        email, name, mobileNumber, source
    ).onCompleteCompletable {
      view.hideProgress()
    }.onError { error: ChannelError ->
      view.showChannelError(error)
    }.subscribe {
      view.onThirdPartySignUp(email, name, mobileNumber, source)
    }.addToWithAction(this, Action.SignUpValidate)
  }

  override fun validatePasswordSignUp(
    email: String,
    name: String,
    password: String,
    mobileNumber: String?
  ) {
    view.clearErrors()

    if (isBound(Action.SignUpValidate)) {
      return
    }

    view.dismissKeyboard()

    // Same flow as the third-party path, but a success reports back with the password.
    validateSignUpFormRequestUseCase(
        email, name, password, mobileNumber
    ).onCompleteCompletable {
      view.hideProgress()
    }.onError { error: ChannelError ->
      view.showChannelError(error)
    }.subscribe {
      view.onPasswordSignUp(email, name, password, mobileNumber)
    }.addToWithAction(this, Action.SignUpValidate)
  }

  override fun validateForm(
    email: String,
    name: String,
    password: String,
    mobileNumber: String?,
    isThirdParty: Boolean
  ) {
    // Example: a third-party form with name "Ann" enables the button whatever the email and
    // password hold.
    val isFormValid = if (isThirdParty) {
      // Third-party sign-ups don't need a password.
      name.length > 0
    } else {
      val validationResults = validatePasswordUseCase.validate(password, email)
      // Rule results are pushed on every edit, even while other fields are empty, so the grid
      // tracks typing.
      view.showValidationResults(validationResults)

      // At least one rule was checked and every rule passed.
      val passwordValid = validationResults.isNotEmpty()
          && validationResults.values.all { it }
      // Example: email and name filled but password "abc" failing any one rule leaves the button
      // disabled.
      email.length > 0 && name.length > 0 && password.length > 0 && passwordValid
    }

    view.setSignUpEnabled(isFormValid)
  }
}
