/*
 * Builds the intent that opens NationalHolidayActivity and wraps it in a launcher. createLauncher
 * calls createIntent, which hands the same Intent to every registered interceptor, in the
 * registry's order, before returning it. The launcher therefore receives the intent after the
 * interceptors have run, and its extras are added after that.
 */
package app.holiday

import android.content.Context
import android.content.Intent
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext
import com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayActivity

object NationalHolidayIntentBuilder {
    fun createLauncher(context: Context): NationalHolidayIntentLauncher {
        val intent = createIntent(context)
        return NationalHolidayIntentLauncher(context, intent)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, NationalHolidayActivity::class.java)
        // Every registered interceptor gets a chance to adjust the intent.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(
                HookContext(
                    context = context,
                    intent = intent,
                ),
            )
        }
        // Each HookContext holds this same instance, so any in-place changes the interceptors made
        // stay on the returned intent.
        return intent
    }
}
