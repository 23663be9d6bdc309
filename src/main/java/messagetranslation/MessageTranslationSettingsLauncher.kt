/*
 * Builds the intent that opens MessageTranslationSettingsActivity and wraps it, with its context,
 * in a pending launch that sends it when started. Every registered interceptor receives that same
 * intent, in registry order, before it is returned.
 */
package messagetranslation

import android.content.Context
import android.content.Intent
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext
import com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsActivity

object MessageTranslationSettingsLauncher {
    fun prepare(context: Context): PendingMessageTranslationSettingsLaunch {
        val intent = buildIntent(context)
        return PendingMessageTranslationSettingsLaunch(
            context = context,
            intent = intent,
        )
    }

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, MessageTranslationSettingsActivity::class.java)
        // Hooks may change the intent in place, and nothing here adds extras after them.
        for (hook in IntentInterceptorRegistry.interceptors()) {
            hook.intercept(HookContext(context = context, intent = intent))
        }
        return intent
    }
}
