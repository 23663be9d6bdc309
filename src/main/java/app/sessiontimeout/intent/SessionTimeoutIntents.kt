/*
 * Builds the intent for SessionTimeoutActivity and wraps it in a launcher. The only thing that
 * shapes the intent is the set of registered interceptors, each given a fresh HookContext around
 * the same intent, so later interceptors see earlier changes.
 */
package app.sessiontimeout.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.session_timeout.SessionTimeoutActivity

object SessionTimeoutIntents {
    fun createLauncher(context: Context): SessionTimeoutLauncher {
        val intent = createIntent(context)
        return SessionTimeoutLauncher(context, intent)
    }
    fun createIntent(context: Context): Intent {
        val target = context
        val baseIntent = Intent(context, SessionTimeoutActivity::class.java)
        val all = IntentInterceptorRegistry.interceptors()
        val iterator = all.iterator()
        while (iterator.hasNext()) {
            val interceptor = iterator.next()
            val hookContext = HookContext(target, baseIntent)
            interceptor.intercept(hookContext)
        }
        // No extras are added here, so the reader finds a screen-entry parameter only if an
        // interceptor put one in.
        return baseIntent
    }
}
