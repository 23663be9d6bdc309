/*
 * Holds a context and a prepared intent, and starts CreateChatTagActivity either directly or
 * through an ActivityResultLauncher. For a result launch, the caller's consumer fills a fresh
 * CreateChatTagOptionalExtras, which is then written into the held intent before launching.
 */
package chattag.create

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import androidx.core.util.Consumer

class CreateChatTagLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    private fun applyOptionalExtra(optionalExtraConsumer: CreateChatTagOptionalExtras?) {
        optionalExtraConsumer?.applyTo(intent)
    }

    fun start() {
        // A plain start passes no extras object, so only the extras already on the intent are
        // sent.
        applyOptionalExtra(null)
        context.startActivity(intent)
    }

    fun startForResult(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        optionalExtraConsumer: Consumer<CreateChatTagOptionalExtras>,
    ) {
        // Extras go into the same held intent, so a second startForResult keeps earlier extras
        // unless they are overwritten.
        val extras = CreateChatTagOptionalExtras()
        optionalExtraConsumer.accept(extras)
        applyOptionalExtra(extras)
        activityResultLauncher.launch(intent)
    }
}
