/*
 * Checks new passwords as they are typed and submits the change request. At creation it loads the
 * account email in presenterScope, and every validation passes that email to the validator. Checks
 * that run before the email loads, or when there is no account, use an empty string.
 * changePassword blocks repeated submits, sends failures to the view's error display and sends
 * success to showPasswordChangedAndLogout.
 */
package com.dordavel.channel.desk.android.feature.password_setting

import app.password.ChangePasswordUseCase
import app.password.PasswordValidator
import app.presenter.ScopedDisposablePresenter
import usecase.GetMyAccountUseCase
import app.util2.ResUtils2 as LocalizedStrings
import com.dordavel.channel.desk.android.enumerate.Action
import app.extensions.addToWithAction
import kotlinx.coroutines.launch
import app.valratra.onErrorSingle

class PasswordSettingPresenter constructor(
        private val view: PasswordSettingView,
        private val changePasswordUseCase: ChangePasswordUseCase,
        private val validatePasswordUseCase: PasswordValidator,
        private val getMyAccountUseCase: GetMyAccountUseCase
) : ScopedDisposablePresenter(), PasswordSettingPresenterApi {

    private var email: String = ""

    init {
        presenterScope.launch {
            val account = getMyAccountUseCase.getMyAccount()
            this@PasswordSettingPresenter.email = account?.email ?: ""
        }
    }


    override fun changePassword(fields: Map<String, String>) {
        // The early return happens when isBound returns true for ChangePassword, the same
        // action key that addToWithAction ties to this request below.
        if (isBound(Action.ChangePassword)) return

        view.showToast(LocalizedStrings.getString("change_password.changing_message"))
        view.clearErrors()

        changePasswordUseCase.invoke(fields)
                .onErrorSingle { error ->
                    view.hideProgress()
                    view.showChannelError(error)
                }
                .subscribeSingle { view.showPasswordChangedAndLogout() }
                .addToWithAction(this, Action.ChangePassword)
    }

    override fun validatePasswords(oldPassword: String, newPassword: String, confirmPassword: String) {
        val validationResults = validatePasswordUseCase.validate(newPassword, email)
        view.showValidationResults(validationResults)
        // Done turns on only when the validator returns at least one rule, every rule passes and
        // all three fields are non-empty. For example, an empty map, or any map holding one false
        // result, keeps it disabled.
        val ok = validationResults.isNotEmpty() && validationResults.all { it.value }
        view.setDoneEnabled(ok && oldPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmPassword.isNotEmpty())
    }
}
