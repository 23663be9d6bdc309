/*
 * Creates the intent for WamWebViewActivity and lets every registered interceptor see it through
 * a HookContext before WamLauncher receives that same intent.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.wam_webview.WamWebViewActivity

object WamLauncherFactory {
    fun create(context: Context): WamLauncher = WamLauncher(context, createIntent(context))

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, WamWebViewActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
        return intent
    }
}
