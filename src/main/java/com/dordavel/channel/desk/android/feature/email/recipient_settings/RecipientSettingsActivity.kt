/*
 * Shows the recipient settings screen in the bezier theme and reports its outcome to the caller.
 * Submitting puts the screen's value in the result intent under extra_recipient_settings_result
 * with RESULT_OK, then finishes. Closing finishes without setting any result.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings

import android.app.Activity
import android.content.Intent
import app.activity.base.bezierThemeContent

class RecipientSettingsActivity : RecipientSettingsActivityBase() {
    companion object {}
    
    lateinit var recipientsJson: String
    
    lateinit var settingsJson: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            RecipientSettingsScreen(
                onFinish = {
                    val resultIntent = Intent().putExtra("extra_recipient_settings_result", it)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                },
                onBackPress = { finish() }
            )
        }
        return true
    }
}
