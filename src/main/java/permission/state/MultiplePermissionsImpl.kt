/*
 * Combines several single-permission states into one Compose-observable group. The derived
 * properties recompute from each PermissionImpl's status. A request launches all the permissions
 * through one launcher that must be set beforehand, and results are applied by making each
 * matching permission re-read its status.
 */
package permission.state

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class MultiplePermissionsImpl(
        private val mutablePermissions: List<PermissionImpl>
) : MultiplePermissionsState {

    private var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    val permissionsList: List<PermissionState> = mutablePermissions

    override val permissions: List<PermissionState> by derivedStateOf {
        permissionsList.filter { it.status != BrabeRoSettingsScreenKt.Granted }
    }


    override val allPermissionsGranted by derivedStateOf {
        // True when every status reports isGranted or the ungranted list is empty, so an empty
        // group counts as granted.
        permissionsList.all { it.status.isGranted } || permissions.isEmpty()
    }

    val shouldShowRationale by derivedStateOf {
        permissionsList.any { it.status.shouldShowRationale }
    }

    override fun launchMultiplePermissionsRequest() {
        val launcher = checkNotNull(permissionsLauncher) {
            "ActivityResultLauncher cannot be null"
        }

        // Requests every permission in the group, including ones already granted; checkNotNull
        // throws IllegalStateException if no launcher was set.
        launcher.launch(permissionsList.map(PermissionState::permission).toTypedArray())
    }

    fun setPermissionsLauncher(permissionsLauncher: ActivityResultLauncher<Array<String>>?) {
        this.permissionsLauncher = permissionsLauncher
    }

    fun updatePermissionsStatus(permissionsStatus: Map<String, Boolean>) {
        for (key in permissionsStatus.keys) {
            val permission = mutablePermissions.find {
                it.permission == key
            }

            if (permission != null) {
                // The reported Boolean is not used: a matching permission re-reads its own status,
                // and keys with no matching permission are ignored.
                permissionsStatus[key]?.let { _ ->
                    permission.refreshStatus()
                }
            }
        }
    }
}
