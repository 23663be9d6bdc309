/*
 * Makes an ExcludedLanguagesRequest whose intent targets ExcludedLanguagesActivity. No extras are
 * put here; the languages JSON is added later by the request.
 */
package app.languages

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesActivity

/**
 * Builds launch intents for [ExcludedLanguagesActivity]. Every registered
 * interceptor sees the intent first.
 */
object ExcludedLanguagesLauncher {

    fun create(context: Context): ExcludedLanguagesRequest =
        ExcludedLanguagesRequest(context, buildIntent(context))

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, ExcludedLanguagesActivity::class.java)
        // Each interceptor gets a new HookContext around the same intent, so later interceptors
        // see what earlier ones changed.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
