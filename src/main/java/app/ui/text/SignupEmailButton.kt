/*
 * Wraps a private email signup button group that defaults to a fresh TitleText4.
 */
package app.ui.text

data class SignupEmailButton(
    private val signupWithEmailButton: TitleText4 = TitleText4(),
)
