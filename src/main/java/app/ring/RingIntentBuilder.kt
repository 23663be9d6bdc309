/*
 * Writes the ring extras into an Intent from RingIntentFactory, then either starts RingActivity
 * from the held Context or returns the Intent. Both methods write into the one shared Intent, so
 * calling them again overwrites the same keys.
 */
package app.ring

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import extra.OptionalExtra

class RingIntentBuilder(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    /**
     * Writes the meetRingJsonString and accept keys that RingExtrasReader reads back.
     */
    private fun Intent.putRingExtras(
        meetRingJsonString: String,
        accept: Boolean,
        optionalExtra: OptionalExtra?,
    ) {
        putExtra("meetRingJsonString", meetRingJsonString)
        putExtra("accept", accept)
    }

    fun startRing(
        meetRingJsonString: String,
        accept: Boolean,
    ) {
        intent.putRingExtras(meetRingJsonString, accept, null)
        context.startActivity(intent)
    }

    fun createRingIntent(
        meetRingJsonString: String,
        accept: Boolean,
    ): Intent {
        intent.putRingExtras(meetRingJsonString, accept, null)
        return intent
    }
}
