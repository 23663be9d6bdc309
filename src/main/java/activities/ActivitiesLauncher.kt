/*
 * Builds the intent that opens ActivitiesActivity after every registered interceptor has seen it,
 * and wraps that intent with the context in an ActivitiesLaunch.
 */
package activities

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object ActivitiesLauncher {
    fun createLaunch(context: Context, channelId: String, managerId: String): ActivitiesLaunch =
        ActivitiesLaunch(context, createIntent(context, channelId, managerId))

    fun createIntent(context: Context, channelId: String, managerId: String): Intent =
        Intent(context, ActivitiesActivity::class.java).also { intent ->
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            // The ids are put after the interceptors run, so they replace any channelId or
            // managerId an interceptor wrote.
            intent.putExtra("channelId", channelId)
            intent.putExtra("managerId", managerId)
        }
}
