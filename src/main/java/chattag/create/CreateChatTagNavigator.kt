/*
 * Builds the intent that opens CreateChatTagActivity and wraps it in a CreateChatTagLauncher.
 * Every registered interceptor sees the bare intent before the channel and manager ids are put.
 */
package chattag.create

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.create_chat_tag.CreateChatTagActivity

object CreateChatTagNavigator {

    fun buildIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, CreateChatTagActivity::class.java)
        // Registered interceptors may adjust the intent before the required extras are added.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        // Because these ids are put after the interceptors run, any same-named extra an
        // interceptor set is overwritten with the caller's values.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }

    /**
     * Each call builds a fresh intent, so launchers from separate calls share no extras.
     */
    fun create(context: Context, channelId: String, managerId: String): CreateChatTagLauncher {
        return CreateChatTagLauncher(context, buildIntent(context, channelId, managerId))
    }
}
