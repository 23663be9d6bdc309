/*
 * Holds a prepared topics intent; launch adds the space id and starts the activity from the stored
 * context.
 */
package app.topics

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class TopicsLaunchRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun launch(spaceId: String) {
        intent.putExtra("spaceId", spaceId)
        context.startActivity(intent)
    }
}
