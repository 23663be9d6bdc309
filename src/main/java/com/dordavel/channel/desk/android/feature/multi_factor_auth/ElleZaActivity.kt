/*
 * Runs the email one-time-code sign-in step. The screen shows the stored email, builds a
 * ElleZaPresenter from the stored email and password, and has it send a code at once.
 * Typing a code enables submit, which hands the text to presenter.signIn. Resend asks for another
 * code and keeps the resend button disabled until the delayed subscription fires. The presenter
 * reports back through showSuccessBanner, showError and handleError.
 */
package com.dordavel.channel.desk.android.feature.multi_factor_auth

import android.view.View
import app.activity.base.BaseNavigationActivity
import app.extensions.addToWithAction
import app.extensions.subscribeEach
import app.resources.ResourceIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.databinding.ActivityElleZaBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.Error
import io.reactivex.rxjava3.core.Observable
import elleza.ElleZaContract
import elleza.ElleZaParams
import elleza.ElleZaPresenter
import elleza.ElleZaView
import java.util.concurrent.TimeUnit

class ElleZaActivity : BaseNavigationActivity<ActivityElleZaBinding>(),
    ElleZaView {

    private var presenter: ElleZaContract? = null
    private val state = ElleZaParams()
    override val navigationState2 get() = state

    override fun getReleasable(): ElleZaContract? = presenter

    override fun onCreate(): Boolean {
        showScreen(this)
            .showExit()
            .setTitle(Defaults.account.multiFactor.title.resolveString(this))

        binding.textView.text = state.email

        binding.textField.onTextChangeListener = { onCodeChanged(it) }
        binding.firstButton.setOnClickListener { onResendClick(it) }
        binding.secondButton.setOnClickListener { onSubmitClick(it) }

        // The presenter exists only after onCreate, so the click handlers use presenter?. and do
        // nothing while it is null; this first requestEmail passes false, while the resend path
        // passes true.
        presenter = ElleZaPresenter(this, state.email, state.password)
            .apply { requestEmail(false) }
        return true
    }

    override fun showSuccessBanner() {
        binding.dropDownView.show(
            ResourceIds.success,
            Defaults.elleZa.otp.resend.success.resolveString(this)
        )
    }

    override fun showError() {
        binding.dropDownView.show(
            ResourceIds.failure,
            Defaults.elleZa.otp.resend.failure.resolveString(this)
        )
    }

    /**
     * Only errors on the "emailVerifyToken" field are shown under the code field; any other field
     * returns false, so the caller knows it was not handled here.
     */
    override fun handleError(error: Error, requestFocus: Boolean): Boolean =
        when (error.field) {
            "emailVerifyToken" -> binding.textField.setErrorAndFocus(error.message, requestFocus)
            else -> false
        }

    private fun onResendClick(v: View) {
        // Resend runs only when isKeyActive reports false for DelayFetchMfaOtp, the same key
        // the delay subscription is registered under below, so repeat taps during the delay are
        // skipped.
        if (!isKeyActive(Action.DelayFetchMfaOtp)) {
            presenter?.requestEmail(true)
            binding.firstButton.isEnabled = false
            val action = Observable
                .just(1)
                .delay(30L, TimeUnit.SECONDS)
                .subscribeEach(::onResendDelayFinished)
            action.addToWithAction(this, Action.DelayFetchMfaOtp)
        }
    }

    /**
     * The emitted value is ignored; any emission re-enables the resend button.
     */
    private fun onResendDelayFinished(integer: Int) {
        binding.firstButton.isEnabled = true
    }

    private fun onSubmitClick(v: View) {
        presenter?.signIn(binding.textField.text)
    }

    private fun onCodeChanged(s: String) {
        // An empty code keeps submit disabled, so this button never sends blank text to signIn.
        binding.secondButton.isEnabled = s.isNotEmpty()
    }
}
