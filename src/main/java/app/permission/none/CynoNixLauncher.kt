/*
 * Holds a context and a prepared intent and starts the none-permission screen. Starting always
 * writes the required permission extra first.
 */
package app.permission.none

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class CynoNixLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    private fun setRequiredPermission(requiredPermission: String?) {
        intent.putExtra("requiredPermission", requiredPermission)
    }

    /**
     * The extra is written into the same held intent on every call, even when the value is null,
     * so the injector's hasExtra check then succeeds.
     */
    fun startWithPermission(requiredPermission: String?) {
        setRequiredPermission(requiredPermission)
        context.startActivity(intent)
    }
}
