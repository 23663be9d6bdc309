/*
 * Starts WamWebViewActivity with the factory's intent, carrying the WAM request body as JSON under
 * wamDataRequestBodyJson, the extra that WamWebViewInjector reads.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class WamLauncher(override val context: Context, override val intent: Intent) : LaunchContext {
    fun launch(wamDataRequestBodyJson: String) {
        intent.putExtra("wamDataRequestBodyJson", wamDataRequestBodyJson)
        context.startActivity(intent)
    }
}
