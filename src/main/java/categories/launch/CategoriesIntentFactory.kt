/*
 * Builds the CategoriesActivity intent and wraps it in a launcher. Every registered interceptor
 * runs on the intent before the required ids are added.
 */
package categories.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesActivity

object CategoriesIntentFactory {
    fun createLauncher(context: Context, channelId: String, managerId: String): CategoriesLauncher {
        return CategoriesLauncher(
            context,
            createIntent(context, channelId, managerId)
        )
    }


    /**
     * Interceptors get a HookContext for this intent while it still lacks both ids, so they cannot
     * read them.
     */
    fun createIntent(context: Context, channelId: String, managerId: String): Intent =
        Intent(context, CategoriesActivity::class.java).also { intent ->
            IntentInterceptorRegistry.interceptors().forEach {
                it.intercept(
                    HookContext(
                        context,
                        intent
                    )
                )
            }
            // Putting the ids after the interceptors means any channelId or managerId set by an
            // interceptor is overwritten here.
            intent.putExtra("channelId", channelId)
            intent.putExtra("managerId", managerId)
        }
}
