/*
 * Creates the TranslationEditorActivity intent and returns it as a TranslationEditorRequest. The
 * request's launch adds the intent model and starts the activity through an activity result
 * launcher.
 */
package app.translation.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.translation_editor.TranslationEditorActivity

object TranslationEditorLauncher {
    fun prepare(
        context: Context,
    ): TranslationEditorRequest {
        val intent = buildIntent(context)
        return TranslationEditorRequest(context, intent)
    }

    internal fun buildIntent(
        context: Context,
    ): Intent {
        val intent = Intent(context, TranslationEditorActivity::class.java)
        // Registered interceptors may modify the intent before it is wrapped, and no extras are
        // set here.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        return intent
    }
}
