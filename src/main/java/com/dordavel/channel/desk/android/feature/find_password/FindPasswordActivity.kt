/*
 * Drives a password-reset request screen. onCreate sets the title, adds a Done action that starts
 * disabled, attaches the text listener, focuses the field and installs a PresenterImpl. Each edit
 * re-checks the field as an email address and toggles Done to match. Done sends the field's text
 * to the presenter's requestPasswordReset. showDialog then reports completion in a dialog that
 * only its Ok action can close, and that action ends the activity.
 */
package com.dordavel.channel.desk.android.feature.find_password

import app.activity.base.BaseNavigationActivity
import com.dordavel.channel.desk.android.databinding.ActivityResetPasswordBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import app.ui.dialog.MondrianDialog
import app.listener.WatchedTextListener
import presenter.Presenter
import presenter.PresenterImpl
import presenter.PresenterView
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.AccountChecks

class FindPasswordActivity : BaseNavigationActivity<ActivityResetPasswordBinding>(), PresenterView, WatchedTextListener {

    private var presenter: Presenter? = null

    override fun logScreenName(): String {
        return "CH_PAGE_RESET_PASSWORD"
    }

    /**
     * The chain's last builder result is the receiver inside run, so the listener and presenter
     * must name the activity with a qualified this. The block's final true is what onCreate
     * returns.
     */
    override fun onCreate(): Boolean = showScreen(this).setIcon().setTitle(Defaults.resetPasswordPage.title.resolveString(this))
        .addActionWithText(ActionType.Done, State.Disabled, Defaults.common.done.resolveString(this)).run {
            this@FindPasswordActivity.binding.passwordCheckContent?.addWatchedListener(this@FindPasswordActivity)
            this@FindPasswordActivity.binding.passwordCheckContent?.requestFocus()

            setPresenter(PresenterImpl(this@FindPasswordActivity))

            true
        }

    override fun onWatchedTextChanged(s: String) {
        // The s argument is ignored and the field is read again. Done becomes Visible only while
        // that text passes isValidEmail, and any other value, including empty text, sets it back
        // to Disabled.
        navigationView.updateState(ActionType.Done, if (AccountChecks.isValidEmail(binding.passwordCheckContent.getString())) State.Visible else State.Disabled)
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)

        when (actionType) {
            ActionType.Done -> {
                // If no presenter has been set, the safe call skips the request and Done does
                // nothing.
                getReleasable()?.requestPasswordReset(binding.passwordCheckContent?.getString())
            }
            else -> {}
        }
    }

    override fun getReleasable(): Presenter? {
        return presenter
    }

    fun setPresenter(presenter: Presenter?) {
        this.presenter = presenter
    }

    override fun showDialog() {
        MondrianDialog(this)
            .setTitleText(Defaults.account.resetPassword.completeDialog.title.resolveString(this))
            .setDescription(Defaults.account.resetPassword.completeDialog.description.resolveString(this))
            .setDismissable(false)
            .addAction(MondrianDialog.DialogAction.Ok) {
                // Because the dialog is non-dismissable, this Ok action is the only way out, and
                // it closes the whole activity.
                finish()
            }.show()
    }
}
