/*
 * Writes the error title and code into the intent built by the factory, then starts the error
 * activity. Both keys are stored even when the value is null, so the injector's hasExtra checks
 * still pass.
 */
package app.splash

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import app.datadog.ScreenEnterParam

class SplashErrorRequest(override val context: Context, override val intent: Intent) : LaunchContext {
    private fun putOptions(
        errorTitle: String?,
        errorCode: String?,
        optionalExtra: ScreenEnterParam?
    ) {
        intent.putExtra("errorTitle", errorTitle)
        intent.putExtra("errorCode", errorCode)
    }

    fun start(errorTitle: String?, errorCode: String?) {
        putOptions(errorTitle, errorCode, null)
        context.startActivity(intent)
    }
}
