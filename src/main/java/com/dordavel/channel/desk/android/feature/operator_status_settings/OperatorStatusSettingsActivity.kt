/*
 * Hosts the operator status settings screen inside the themed content wrapper, and finishes the
 * activity when the screen asks to close.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

import app.activity.base.bezierThemeContent

class OperatorStatusSettingsActivity : OperatorStatusSettingsBaseActivity() {
    lateinit var selectedStatus: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            OperatorStatusSettingsScreen(
                onFinish = { finish() }
            )
        }
        return true
    }
}
