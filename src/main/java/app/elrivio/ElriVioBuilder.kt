/*
 * Completes the launch started by ElriVioLauncher.prepare. start writes the email and name
 * prefill into the held intent and then starts the activity from the held context.
 */
package app.elrivio

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

/**
 * Holds the [Intent] built by [ElriVioLauncher.prepare]; [start] adds the
 * prefill extras and then starts the activity.
 */
class ElriVioBuilder internal constructor(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start(
        userEmail: String?,
        userName: String?,
    ) {
        putPrefill(userEmail, userName, null)
        context.startActivity(intent)
    }

    private fun putPrefill(
        userEmail: String?,
        userName: String?,
        optionalExtra: ElriVioOptionalExtra?,
    ) {
        // Both keys are put even when null, so hasExtra reports them as present on the receiving
        // side.
        intent.putExtra(ElriVioLauncher.EXTRA_USER_EMAIL, userEmail)
        intent.putExtra(ElriVioLauncher.EXTRA_USER_NAME, userName)
    }
}
