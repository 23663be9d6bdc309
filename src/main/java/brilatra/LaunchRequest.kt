/*
 * Holds the prepared intent. On launch it lets the caller fill a fresh OptionalExtras, writes
 * those extras into the intent and only then starts it through the launcher.
 */
package brilatra

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import androidx.core.util.Consumer

/**
 * BrilaTraActivity 시작 요청.
 */
class LaunchRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    private fun applyOptionalExtras(optionalExtra: OptionalExtras?) {
        optionalExtra?.applyTo(intent)
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        optionalExtraConsumer: Consumer<OptionalExtras>,
    ) {
        // The extras go into the stored intent itself, so calling launch twice keeps keys from the
        // first call unless the second call overwrites them.
        val optionalExtras = OptionalExtras()
        optionalExtraConsumer.accept(optionalExtras)
        applyOptionalExtras(optionalExtras)
        activityResultLauncher.launch(intent)
    }
}
