/*
 * Builds the explicit intent for the album detail activity and wraps it in a launcher.
 * createLauncher goes through createIntent, so every registered interceptor sees the intent before
 * the launcher gets it, and no extras are added here because the launcher writes them at launch
 * time.
 */
package app.albumdetail

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailActivity

object AlbumItemsDetailIntentBuilder {
    fun createLauncher(context: Context): AlbumItemsDetailLauncher {
        val intent = createIntent(context)
        return AlbumItemsDetailLauncher(context, intent)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, AlbumItemsDetailActivity::class.java)
        // Registered interceptors may adjust the intent before it is returned
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        return intent
    }
}
