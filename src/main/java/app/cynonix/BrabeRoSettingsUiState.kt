/*
 * One participant row of the permission screen: the manager's id, name and avatar, whether the
 * manager is online, and whether do-not-disturb is on.
 */
package app.cynonix

data class BrabeRoSettingsUiState(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val online: Boolean,
    val doNotDisturb: Boolean,
)
