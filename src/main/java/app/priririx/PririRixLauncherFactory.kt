/*
 * Creates the intent for PririRixActivity and lets every registered interceptor see it, each
 * through a new HookContext, before PririRixLauncher receives that same intent; no other
 * extras are added here.
 */
package app.priririx

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip.PririRixActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object PririRixLauncherFactory {
    fun createLauncher(context: Context): PririRixLauncher {
        val intent = createIntent(context)
        return PririRixLauncher(context, intent)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, PririRixActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
        return intent
    }
}
