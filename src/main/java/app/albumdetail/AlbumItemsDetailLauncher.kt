/*
 * Completes and sends the album detail intent. launch creates a fresh optional-extras holder, lets
 * the caller fill it through the consumer, writes initialId and any set extras onto the stored
 * intent, then starts it through the result launcher so a result can come back.
 */
package app.albumdetail

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import app.activity.inject.LaunchContext

class AlbumItemsDetailLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun putInitialIdAndExtras(initialId: String, optionalExtra: AlbumItemsDetailOptionalExtras?) {
        // The stored intent is changed in place, so a later launch on the same launcher keeps
        // earlier keys that are not written again.
        intent.putExtra("initialId", initialId)
        optionalExtra?.putOptionalExtras(intent)
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        initialId: String,
        optionalExtraConsumer: Consumer<AlbumItemsDetailOptionalExtras>
    ) {
        val optionalExtra = AlbumItemsDetailOptionalExtras()
        optionalExtraConsumer.accept(optionalExtra)
        putInitialIdAndExtras(initialId, optionalExtra)
        activityResultLauncher.launch(intent)
    }
}
