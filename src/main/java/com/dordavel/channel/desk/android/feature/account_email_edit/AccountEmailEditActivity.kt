/*
 * Activity that hosts the account email edit screen. It wires that screen's back click to finish,
 * and onCreate returns true after setting the content.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit

import app.activity.base.bezierThemeContent as setScreenContent

class AccountEmailEditActivity : HiltAccountEmailEditActivity() {

    lateinit var email: String

    var emailVerified: Boolean = false

    override fun onCreate(): Boolean {
        setScreenContent {
            AccountEmailEditScreen(
                onBackPressed = ::finish,
            )
        }
        return true
    }
}
