/*
 * Builds the explicit intent that opens TutorialListActivity, passes it through every registered
 * interceptor and then attaches the channel and manager ids. createLauncher wraps that same intent
 * in a TutorialListLauncher, which later adds fromIntro and starts it, so both entry points build
 * the intent the same way.
 */
package app.tutorial2

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.tutorial_list.TutorialListActivity

object TutorialListNavigator {

    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
    ): TutorialListLauncher {
        val intent = createIntent(context, channelId, managerId)
        return TutorialListLauncher(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, TutorialListActivity::class.java)
        // Registered interceptors may adjust the intent before the extras are added.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        // These extras are written after the interceptors run, so any channelId or managerId an
        // interceptor set is overwritten here.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
