/*
 * Holds a context and a prepared intent as a LaunchContext. launch writes the title and the
 * request extras onto that intent, then starts the activity.
 */
package microapp.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import app.webrequest.MicroAppRequest

class MicroAppLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    private fun putLaunchExtras(title: String, microAppRequest: MicroAppRequest,
                                @Suppress("UNUSED_PARAMETER") optionalExtra: Nothing?) {
        // These keys are the ones MicroAppIntentReader checks. The intent is changed in place, so
        // calling launch again overwrites the earlier values.
        intent.putExtra("title", title)
        intent.putExtra("microAppRequest", microAppRequest)
    }

    fun launch(title: String, microAppRequest: MicroAppRequest) {
        putLaunchExtras(title, microAppRequest, null)
        context.startActivity(intent)
    }
}
