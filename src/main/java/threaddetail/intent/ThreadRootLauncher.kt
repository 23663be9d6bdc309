/*
 * Holds the prepared intent and, on launch, adds threadRootMessageId before starting the activity
 * from the given context.
 */
package threaddetail.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ThreadRootLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    /**
     * Each call writes the extra onto the same intent, so a later launch overwrites the earlier
     * id.
     */
    fun launch(threadRootMessageId: String) {
        putRootMessageId(threadRootMessageId)
        context.startActivity(intent)
    }

    private fun putRootMessageId(threadRootMessageId: String) {
        intent.putExtra("threadRootMessageId", threadRootMessageId)
    }
}
