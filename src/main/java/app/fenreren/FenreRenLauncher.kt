/*
 * Adds the upsert mode to a prepared intent, then starts the activity with it.
 */
package app.fenreren

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.operation_upsert.model.FenreRenMode
import extra.OptionalExtra

class FenreRenLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    // optionalExtra is not written to the intent.
    private fun putMode(
        fenreRenMode: FenreRenMode,
        optionalExtra: OptionalExtra?,
    ) {
        intent.putExtra("fenreRenMode", fenreRenMode)
    }

    fun start(
        fenreRenMode: FenreRenMode
    ) {
        // The mode goes onto the held intent before startActivity. Calling start() again
        // overwrites it under the same key.
        putMode(fenreRenMode, null)
        context.startActivity(intent)
    }


}
