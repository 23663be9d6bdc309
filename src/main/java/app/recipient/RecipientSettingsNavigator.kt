/*
 * Holds the intent built by RecipientSettingsIntentFactory and, on launch, adds the recipient edit
 * extras and starts it through an activity result launcher, so the outcome reaches the caller's
 * registered callback.
 */
package app.recipient

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class RecipientSettingsNavigator(override val context: Context, override val intent: Intent) : LaunchContext {

    private fun putEditExtras(recipientEditInfo: String, recipientEditConfig: String, optionalExtra: Nothing?) {
        intent.putExtra("recipientEditInfo", recipientEditInfo)
        intent.putExtra("recipientEditConfig", recipientEditConfig)
    }

    /** recipientEditInfo와 recipientEditConfig를 intent에 담아 실행 */
    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        recipientEditInfo: String,
        recipientEditConfig: String,
    ) {
        // The extras are written into the held intent itself, so calling launch again replaces
        // both values on the same intent before relaunching.
        putEditExtras(recipientEditInfo, recipientEditConfig, null)
        activityResultLauncher.launch(intent)
    }

}
