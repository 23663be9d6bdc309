/*
 * Shows the email screen in the app theme.
 */
package com.dordavel.channel.desk.android.feature.email

import app.activity.base.bezierThemeContent

class EmailActivity : EmailActivityBase() {

    lateinit var emailId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            EmailScreen(
                onBackPress = ::finish
            )
        }
        // Creation never fails here.
        return true
    }
}
