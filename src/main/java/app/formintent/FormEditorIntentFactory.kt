/*
 * Builds the explicit intent that opens FormEditorActivity and wraps it in a FormEditorLauncher.
 * buildIntent lets each registered interceptor see the new intent before the ids are added, and
 * create hands that intent to the launcher.
 */
package app.formintent

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.form.FormEditorActivity

object FormEditorIntentFactory {
    fun create(
        context: Context,
        channelId: String,
        managerId: String
    ): FormEditorLauncher {
        val intent = buildIntent(context, channelId, managerId)
        return FormEditorLauncher(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        val intent = Intent(context, FormEditorActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }

        // Because these puts run after the interceptors, they replace any same-named extras an
        // interceptor set.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
