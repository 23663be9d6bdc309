/*
 * Opens the create-user-tag screen for a result: builds the CreateUserTagActivity intent, lets
 * every registered interceptor see it, adds the channel and manager ids, and on start the tag to
 * begin with, then launches it through the caller's result launcher.
 */
package createusertag

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.create_user_tag.CreateUserTagActivity

object CreateUserTagLauncher {
    fun launch(context: Context, channelId: String, managerId: String): CreateUserTagLaunch =
        CreateUserTagLaunch(context, createIntent(context, channelId, managerId))

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, CreateUserTagActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }

    class CreateUserTagLaunch(
        override val context: Context,
        override val intent: Intent,
    ) : LaunchContext {
        fun start(activityResultLauncher: ActivityResultLauncher<Intent>, userTag: String) {
            intent.putExtra("userTag", userTag)
            activityResultLauncher.launch(intent)
        }
    }
}
