/*
 * Pairs a TitleBarState for email login with a SAML login text, both built from defaults when
 * omitted.
 */
package app.ui.text

import app.res.ResourceIds

class LoginOptions(
    private val loginWithEmailButton: TitleBarState = TitleBarState(),
    val loginWithSaml: TextRes = TextRes(ResourceIds.loginWithSaml)
)
