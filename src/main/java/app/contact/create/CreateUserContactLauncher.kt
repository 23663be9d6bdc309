/*
 * Builds the Intent that opens CreateUserContactActivity and runs every registered interceptor
 * over it. It then adds the channel and manager ids and wraps the intent in a
 * CreateUserContactNavigator.
 */
package app.contact.create

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.IntentInterceptorRegistry.IntentInterceptor
import com.dordavel.channel.desk.android.feature.create_user_contact.CreateUserContactActivity

object CreateUserContactLauncher {

    fun createNavigator(
        context: Context,
        channelId: String,
        managerId: String,
    ): CreateUserContactNavigator {
        val intent : Intent = createIntent(context, channelId, managerId)
        return CreateUserContactNavigator(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent: Intent = Intent(context, CreateUserContactActivity::class.java)

        val registeredInterceptors: List<IntentInterceptor> = IntentInterceptorRegistry.interceptors()
        // Interceptors run before the ids are added, so they cannot see them, and any channelId or
        // managerId they put is overwritten below.
        for (interceptor: IntentInterceptor in registeredInterceptors) {
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
