/*
 * Runs sign-up requests for the marketing settings screen. Each public call hands a lambda that
 * builds a use-case Single to performSignUp, which shows loading, subscribes, and registers the
 * subscription under Action.SignUp. While that action is still running, further calls are dropped.
 * On success it logs analytics and picks a toast from the account's marketing flag; on error it
 * clears loading and shows the error message. attachView must come before any sign-up call,
 * because view is lateinit.
 */
package app.signup.terms

import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import app.signup2.SignUpThirdPartyUseCase
import app.signup2.SignUpUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.FenneToToastType
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.util.mixpanel.SignUp
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanelUserProperty
import io.reactivex.rxjava3.core.Single

class SignUpPresenter(
    private val signUpUseCase: SignUpUseCase,
    private val signUpThirdPartyUseCase: SignUpThirdPartyUseCase
) : ScopedDisposablePresenter(), SignUpContract {

    /**
     * Set by attachView; a sign-up call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: FenneToView

    override fun attachView(view: FenneToView) {
        this.view = view
    }

    /**
     * Follows the same flow as signUpWithChannel; only the request built inside the lambda
     * differs.
     */
    override fun signUpWithThirdParty(
        email: String,
        name: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean,
        source: String
    ) = performSignUp {
        createThirdPartySignUp(
            email,
            name,
            mobileNumber,
            unsubscribeSms,
            unsubscribeAppPush,
            unsubscribeEmail,
            source
        )
    }

    override fun signUpWithChannel(
        email: String,
        name: String,
        password: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean
    ) = performSignUp {
        createChannelSignUp(
            email,
            name,
            password,
            mobileNumber,
            unsubscribeSms,
            unsubscribeAppPush,
            unsubscribeEmail
        )
    }

    private fun performSignUp(
        signUpOperation: () -> Single<AccountResponse>
    ) {
        val action = Action.SignUp
        // Ignore repeated requests while a sign-up is still running.
        if (isBound(action).not()) {
            view.setLoading(true)
            // The lambda runs only here, after loading is shown, so an ignored repeat never builds
            // a request.
            signUpOperation()
                .onCompleteSingle(::hideLoading)
                .onError(::onSignUpError)
                .subscribe(::onSignUpSuccess)
                .addToWithAction(this, action)
        }
    }

    private fun hideLoading() {
        view.setLoading(false)
    }

    /**
     * A null account produces no analytics and no toast; loading is left to hideLoading.
     */
    private fun onSignUpSuccess(it: AccountResponse) {
        val data = it.account
        if (data != null) {
            // Logs the inverse of isMarketingAllowed, for example allowed true is logged as
            // unsubscribed false.
            logMixpanelUserProperty("unsubscribed", data.isMarketingAllowed().not())
            logMixpanel(SignUp())

            val type = if (data.isMarketingAllowed()) {
                FenneToToastType.Allow
            } else {
                FenneToToastType.Disallow
            }
            view.showToast(type)
        }
    }

    /**
     * Loading is cleared here as well, so the error path does not rely on hideLoading alone.
     */
    private fun onSignUpError(it: ChannelError) {
        view.setLoading(false)
        view.showMessage(it.message)
    }

    /**
     * Forwards its arguments, in the same order, to the third-party use case's invoke operator.
     */
    private fun createThirdPartySignUp(
        email: String,
        name: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean,
        source: String
    ): Single<AccountResponse> = signUpThirdPartyUseCase(
        email,
        name,
        mobileNumber,
        unsubscribeSms,
        unsubscribeAppPush,
        unsubscribeEmail,
        source,
    )

    /**
     * Forwards its arguments unchanged to signUpUseCase.
     */
    private fun createChannelSignUp(
        email: String,
        name: String,
        password: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean
    ): Single<AccountResponse> = signUpUseCase(
        email,
        name,
        password,
        mobileNumber,
        unsubscribeSms,
        unsubscribeAppPush,
        unsubscribeEmail
    )

}
