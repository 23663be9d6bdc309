/*
 * Holds the context and the prepared intent as a LaunchContext. It starts the activity through a
 * caller-supplied ActivityResultLauncher, so the caller gets a result back.
 */
package app.multichannel.setting

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import extra.OptionalExtra

class MultiChannelSettingLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>) {
        applyOptionalExtra(null)
        activityResultLauncher.launch(intent)
    }

    private fun applyOptionalExtra(value: OptionalExtra?) {
    }
}
