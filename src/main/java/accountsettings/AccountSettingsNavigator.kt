/*
 * Opens AccountSettingsActivity: create builds its intent, which every registered interceptor sees
 * first, and wraps it in a launch that starts the screen plainly or through a result launcher.
 */
package accountsettings

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.account_settings.AccountSettingsActivity

object AccountSettingsNavigator {

    fun create(context: Context): AccountSettingsLaunch {
        val intent = Intent(context, AccountSettingsActivity::class.java)
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        return AccountSettingsLaunch(context, intent)
    }
}

class AccountSettingsLaunch(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    fun start() {
        context.startActivity(intent)
    }

    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(intent)
    }
}
