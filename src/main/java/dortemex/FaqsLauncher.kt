/*
 * Holds a built intent with its context. start writes the space id into that same intent and then
 * starts the activity, so a repeated call reuses the intent and overwrites the earlier space id.
 */
package dortemex

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

public class FaqsLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    /**
     * Launches the FAQS screen.
     */
    public fun start(spaceId: String) {
        putSpaceId(spaceId, null)
        context.startActivity(intent)
    }

    @Suppress("unused")
    private fun putSpaceId(
        spaceId: String,
        optionalExtra: Nothing?,
    ) {
        intent.putExtra("spaceId", spaceId)
    }
}
