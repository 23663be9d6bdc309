/*
 * Prepares the create-contact launch from a ready Intent. start and startForResultWithExtra let
 * the caller fill a fresh OptionalExtras through accept and copy it into the intent before passing
 * it on. startForResult passes the intent on with no extras added.
 */
package app.contact.create

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer

class CreateUserContactNavigator(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    /**
     * A null argument does nothing. Extras are written into the shared intent, so values from an
     * earlier call stay on it for later ones.
     */
    private fun applyExtra(optionalExtra: OptionalExtras?) {
        optionalExtra?.putInto(intent)
    }

    fun start(optionalExtraConsumer: Consumer<OptionalExtras>) {
        val optionalExtra = OptionalExtras()
        optionalExtraConsumer.accept(optionalExtra)
        applyExtra(optionalExtra)
        context.startActivity(intent)
    }

    fun startForResult(activityResultLauncher: ActivityResultLauncher<Intent>) {
        applyExtra(null)
        activityResultLauncher.launch(intent)
    }

    fun startForResultWithExtra(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        optionalExtraConsumer: Consumer<OptionalExtras>,
    ) {
        val optionalExtra = OptionalExtras()
        optionalExtraConsumer.accept(optionalExtra)
        applyExtra(optionalExtra)
        activityResultLauncher.launch(intent)
    }
}
