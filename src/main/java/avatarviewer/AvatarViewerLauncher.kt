/*
 * Makes an AvatarViewerRequest whose intent targets AvatarViewerActivity. The avatar url is added
 * later by the request.
 */
package avatarviewer

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.avatarviewer.AvatarViewerActivity

/**
 * Builds launch intents for [AvatarViewerActivity]. Every registered
 * interceptor sees the intent first.
 */
object AvatarViewerLauncher {

    fun create(context: Context): AvatarViewerRequest =
        AvatarViewerRequest(context, buildIntent(context))

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, AvatarViewerActivity::class.java)
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
