/*
 * Collects the texts of the login screen: sign-in and sign-up buttons, Google and other login
 * options with a Google error, the divider, password input, forgot-password link, recent-use title
 * and the set-password prompt. Most entries are TextRes bound to their own resource ids. The
 * fields mogile and passwordInput use nested types, and loginWithSaml and needAccount are private.
 */
package app.ui.text

import app.res.ResourceIds

class LoginContent(
    val dividerOr: TextRes = TextRes(ResourceIds.loginDividerOr),
    val forgotPasswordLink: TextRes = TextRes(ResourceIds.loginForgotPasswordLink),
    val googleError: TextRes = TextRes(ResourceIds.loginGoogleError),
    val loginWithGoogle: TextRes = TextRes(ResourceIds.loginWithGoogle),
    val loginWithOthers: TextRes = TextRes(ResourceIds.loginWithOthers),
    private val loginWithSaml: TextRes = TextRes(ResourceIds.loginWithSaml),
    val mogile: TitledItem = TitledItem(),
    private val needAccount: TextRes = TextRes(ResourceIds.loginNeedAccount),
    val passwordInput: PlaceholderText14 = PlaceholderText14(),
    val recentUseTitle: TextRes = TextRes(ResourceIds.loginRecentUseTitle),
    val requireSetPasswordDescription: TextRes = TextRes(ResourceIds.loginRequireSetPasswordDescription),
    val requireSetPasswordTitle: TextRes = TextRes(ResourceIds.loginRequireSetPasswordTitle),
    val signinButton: TextRes = TextRes(ResourceIds.loginSigninButton),
    val signupButton: TextRes = TextRes(ResourceIds.loginSignupButton),
)
