package permission.state

import androidx.compose.runtime.Composable

/**
 * Creates a [MultiplePermissionsState] for the given permissions.
 *
 * @param permissions list of permissions to request.
 * @param onPermissionsResult an optional callback for the results of a permissions request.
 *
 * @see MultiplePermissionsState
 */
@Composable
fun rememberMultiplePermissionsState(
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit = {}
): MultiplePermissionsState =
    rememberMultiplePermissions(permissions, onPermissionsResult)
