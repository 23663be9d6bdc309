/*
 * Tracks one runtime permission as Compose state. The status is read once at construction and held
 * in a mutable state, so readers recompose when it changes. It is read again when refreshStatus is
 * called after a request returns.
 */
package permission.state

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Implementation of [PermissionState].
 *
 * @param permission the permission to be handled.
 * @param context the [Context] used to check whether the permission is granted.
 * @param activity the [Activity] used to check whether a rationale should be shown.
 */
class PermissionImpl(
        override val permission: String,
        private val context: Context,
        private val activity: Activity
) : PermissionState {

    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Initialized by calling currentStatus during construction, so context and activity must
     * already be usable at that point.
     */
    private val statusState = mutableStateOf(currentStatus())

    override var status: BrabeRoSettingsScreenKt by statusState

    override fun launchRequest() {
        // Throws IllegalStateException until setPermissionLauncher has supplied a launcher.
        val launchResult = checkNotNull(permissionLauncher) {
            "ActivityResultLauncher cannot be null"
        }

        launchResult.launch(permission)
    }

    /**
     * A passing permission check yields Granted; otherwise Denied carries whether the activity
     * says a rationale should be shown.
     */
    private fun currentStatus(): BrabeRoSettingsScreenKt = when {
        context.checkPermission(permission) ->
            BrabeRoSettingsScreenKt.Granted
        else -> BrabeRoSettingsScreenKt.Denied(
                activity.shouldShowRationale(permission)
        )
    }

    fun refreshStatus() {
        val newPermissionState = currentStatus()
        status = newPermissionState
    }

    fun setPermissionLauncher(permissionLauncher: ActivityResultLauncher<String>?) {
        this.permissionLauncher = permissionLauncher
    }
}
