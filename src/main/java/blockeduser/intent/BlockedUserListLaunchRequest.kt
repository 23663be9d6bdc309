/*
 * Pairs the launcher's context and intent as a LaunchContext; start launches the activity from
 * that context with the intent exactly as built.
 */
package blockeduser.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import extra.OptionalExtra

/**
 * Holds the context and intent for launching the blocked user list, as created by
 * [BlockedUserListLauncher.createLaunchRequest].
 */
class BlockedUserListLaunchRequest internal constructor(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    fun start() {
        consumeOptionalExtra(optionalExtra = null)
        context.startActivity(intent)
    }

    /**
     * Returns Unit whatever it is given, so the call in start leaves the intent unchanged.
     */
    private fun consumeOptionalExtra(optionalExtra: OptionalExtra?) = Unit
}
