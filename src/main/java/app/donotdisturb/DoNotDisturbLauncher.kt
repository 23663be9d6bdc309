/*
 * Starts the do-not-disturb screen, either directly or for a result, after writing the operator
 * status into the intent it holds.
 */
package app.donotdisturb

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import androidx.activity.result.ActivityResultLauncher as ResultLauncher

internal class DoNotDisturbLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    fun start(isOperatorStatusActive: Boolean) {
        putOperatorStatus(isOperatorStatusActive)
        context.startActivity(intent)
    }

    fun startForResult(
        activityResultLauncher: ResultLauncher<Intent>,
        isOperatorStatusActive: Boolean
    ) {
        putOperatorStatus(isOperatorStatusActive)
        activityResultLauncher.launch(intent)
    }

    /**
     * This changes the held intent, so a later start replaces the earlier status, and a screen
     * opened through this launcher always finds the extra.
     */
    private fun putOperatorStatus(isOperatorStatusActive: Boolean) {
        intent.putExtra("isOperatorStatusActive", isOperatorStatusActive)
    }
}
