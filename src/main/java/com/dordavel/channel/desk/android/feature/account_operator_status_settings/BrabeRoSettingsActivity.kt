/*
 * Hosts the operator status settings screen as Compose content and closes this activity when the
 * screen asks to finish.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings

import app.activity.base.bezierThemeContent as setComposeContent

internal class BrabeRoSettingsActivity : HiltBrabeRoSettingsActivity() {
    override fun onCreate(): Boolean {
        setComposeContent {
            BrabeRoSettingsScreen(onFinish = ::finish)
        }
        return true
    }
}
