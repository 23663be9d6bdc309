/*
 * Prepares the create-contact launch from a ready Intent. start and startForResultWithExtra let
 * the caller fill a fresh OptionalExtras through accept and copy it into the intent before passing
 * it on. startForResult passes the intent on with no extras added.
 */
package app.contact.create

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import util.pool.a_2
import l.c_2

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

    fun start(optionalExtraConsumer: a_2<OptionalExtras>) {
        val optionalExtra = OptionalExtras()
        optionalExtraConsumer.accept(optionalExtra)
        applyExtra(optionalExtra)
        context.startActivity(intent)
    }

    fun startForResult(activityResultLauncher: c_2<Intent?>) {
        applyExtra(null)
        activityResultLauncher.a(intent)
    }

    fun startForResultWithExtra(
        activityResultLauncher: c_2<Intent?>,
        optionalExtraConsumer: a_2<OptionalExtras>,
    ) {
        val optionalExtra = OptionalExtras()
        optionalExtraConsumer.accept(optionalExtra)
        applyExtra(optionalExtra)
        activityResultLauncher.a(intent)
    }
}
