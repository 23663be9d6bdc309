/*
 * Builds the intent that opens the tutorial step activity and wraps it with the context in a
 * launch request. Every registered interceptor sees the intent before the id extras are added.
 */
package channelprofile.tutorial

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileStepActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object TutorialIntentFactory {
    fun createLaunchRequest(context: Context, channelId: String, managerId: String): TutorialLaunchRequest =
        TutorialLaunchRequest(context, createIntent(context, channelId, managerId))

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, TutorialChannelProfileStepActivity::class.java)
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        // These extras are added after the interceptors run, so these keys, which
        // TutorialArgsInjector reads back, overwrite any same-named extras an interceptor set.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
