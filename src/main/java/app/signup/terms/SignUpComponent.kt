/*
 * Supplies the SignUpContract used to run sign-up.
 */
package app.signup.terms

interface SignUpComponent {
    val signUpPresenter: SignUpContract
}
