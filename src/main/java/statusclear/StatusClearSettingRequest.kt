/*
 * Adds the status-clear options to a prepared intent and starts ManagerStatusClearSettingActivity
 * through an ActivityResultLauncher, so the caller gets a result back. Both launch methods write
 * defaultStatusClearAfter and showDateDialog. launchWithExtra also lets the caller fill a
 * CustomClearAtExtra first. Extras go into the one shared intent, so a later launch keeps any
 * extra it does not overwrite.
 */
package statusclear

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import androidx.core.util.Consumer as ValueConsumer

class StatusClearSettingRequest(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    private fun putExtras(
        defaultStatusClearAfter: StatusClearAfter?,
        showDateDialog: Boolean,
        optionalExtra: CustomClearAtExtra?
    ) {
        intent.apply {
            putExtra("defaultStatusClearAfter", defaultStatusClearAfter)
            putExtra("showDateDialog", showDateDialog)
            optionalExtra?.putInto(this)
        }
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        defaultStatusClearAfter: StatusClearAfter,
        showDateDialog: Boolean
    ) {
        putExtras(defaultStatusClearAfter, showDateDialog, optionalExtra = null)
        activityResultLauncher.launch(intent)
    }

    fun launchWithExtra(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        defaultStatusClearAfter: StatusClearAfter,
        showDateDialog: Boolean,
        optionalExtraConsumer: ValueConsumer<CustomClearAtExtra>
    ) {
        val optionalExtra = CustomClearAtExtra()
        // The consumer runs before putExtras, so what it sets is what gets written. If it sets
        // nothing, no defaultCustomClearAt extra is added.
        optionalExtraConsumer.accept(optionalExtra)
        putExtras(defaultStatusClearAfter, showDateDialog, optionalExtra)
        activityResultLauncher.launch(intent)
    }

}
