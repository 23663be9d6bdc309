/*
 * Starts FaqActivity with the factory's intent after adding spaceId and faqId, optionally letting
 * a caller fill FaqOptionalExtras first.
 */
package app.faq.launch

import androidx.core.util.Consumer
import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class FaqLauncher(override val context: Context, override val intent: Intent) : LaunchContext {
    fun start(spaceId: String, faqId: String) {
        putExtras(spaceId, faqId, null)
        context.startActivity(intent)
    }

    fun startWithOptions(
        spaceId: String, faqId: String,
        optionalExtraConsumer: Consumer<FaqOptionalExtras>
    ) {
        val optionalExtras = FaqOptionalExtras()
        // The consumer runs before any extra is written, and optional extras are applied after the
        // required ones; since the intent is shared, extras from an earlier call stay on it.
        optionalExtraConsumer.accept(optionalExtras)

        putExtras(spaceId, faqId, optionalExtras)
        context.startActivity(intent)
    }

    private fun putExtras(spaceId: String, faqId: String, optionalExtra: FaqOptionalExtras?) {
        intent.putExtra("spaceId", spaceId)
        intent.putExtra("faqId", faqId)
        optionalExtra?.applyTo(intent)
    }
}
