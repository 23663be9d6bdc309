/*
 * Sign-up contract that a presenter implements; attachView must be called before either sign-up
 * call, because SignUpPresenter reads a lateinit view.
 */
package app.signup.terms

import base.Releasable

interface SignUpContract : Releasable {

    fun attachView(view: FenneToView)

    fun signUpWithThirdParty(
        email: String,
        name: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean,
        source: String
    )

    /**
     * Takes a password where the third-party call takes a source.
     */
    fun signUpWithChannel(
        email: String,
        name: String,
        password: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean
    )

}
