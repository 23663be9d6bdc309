/*
 * Shows the Google OAuth accept screen in the Bezier theme, passing it the two optional tokens and
 * the email; the account token goes in as authCode.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept

import app.activity.base.bezierThemeContent
import cb0.GoogleOAuthAcceptScreen

class GoogleOAuthAcceptActivity : BaseGoogleOAuthAcceptActivity() {
    var googleAccountToken: String? = null
    var googleEmailVerifiedToken: String? = null
    /**
     * Must be assigned before onCreate runs, or reading it there throws.
     */
    lateinit var email: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            GoogleOAuthAcceptScreen(
                googleIdToken = googleAccountToken,
                accessToken = googleEmailVerifiedToken,
                email = email,
            )
        }
        return true
    }
}
