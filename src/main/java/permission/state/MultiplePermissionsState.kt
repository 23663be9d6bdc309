package permission.state

/**
 * A class which holds the state of multiple permissions and encapsulates actions of the multiple
 * permissions APIs.
 */
sealed interface MultiplePermissionsState {

    /**
     * Permissions that are not granted.
     */
    val permissions: List<PermissionState>

    /**
     * `true` if all the permissions are granted, `false` otherwise.
     */
    val allPermissionsGranted: Boolean

    /**
     * Used to request the multiple permissions.
     */
    fun launchMultiplePermissionsRequest()
}
