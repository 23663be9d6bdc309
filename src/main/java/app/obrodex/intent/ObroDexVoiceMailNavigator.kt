/*
 * Finishes a voice-mail intent by adding the root message id and the caller's chosen optional
 * extras. It then either launches the intent or returns it.
 */
package app.obrodex.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import androidx.core.util.Consumer

class ObroDexVoiceMailNavigator(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    private fun putRootMessage(rootMessageId: String?, optionalExtras: ObroDexVoiceMailOptionalExtras?) {
        intent.putExtra("rootMessageId", rootMessageId)
        if (optionalExtras != null) {
            optionalExtras.putExtras(intent)
        }
    }

    /**
     * The caller's consumer configures a fresh extras object before anything is written. The
     * intent itself is shared and mutated, so calling start or buildIntent again rewrites the same
     * keys.
     */
    fun start(rootMessageId: String, extraConfig: Consumer<ObroDexVoiceMailOptionalExtras>) {
        val optionalExtras = ObroDexVoiceMailOptionalExtras()
        extraConfig.accept(optionalExtras)
        putRootMessage(rootMessageId, optionalExtras)
        context.startActivity(intent)
    }

    fun buildIntent(rootMessageId: String, extraConfig: Consumer<ObroDexVoiceMailOptionalExtras>): Intent {
        val optionalExtras = ObroDexVoiceMailOptionalExtras()
        extraConfig.accept(optionalExtras)
        putRootMessage(rootMessageId, optionalExtras)
        return intent
    }
}
