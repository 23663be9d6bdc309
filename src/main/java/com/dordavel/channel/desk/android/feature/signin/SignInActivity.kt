/*
 * Hosts the sign-in screen by setting edge-to-edge themed content that renders SignInScreen with
 * the activity's current shouldShowSignIn flag.
 */
package com.dordavel.channel.desk.android.feature.signin

import app.activity.base.bezierThemeContent

class SignInActivity : SignInInjectingActivity() {

    var shouldShowSignIn = false

    override fun onCreate(): Boolean {
        // Only the second flag is set; the other options keep their defaults.
        bezierThemeContent(extendToNavigationBar = true) {
            SignInScreen(isExpBuildConfig = shouldShowSignIn)
        }
        return true
    }
}
