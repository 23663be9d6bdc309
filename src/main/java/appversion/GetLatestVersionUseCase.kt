/*
 * Reads the latest app version stored on this device, or null when none is stored; the app info
 * screen shows it.
 */
package appversion

import app.device2.PreferenceStore

class GetLatestVersionUseCase(
    private val preferenceStore: PreferenceStore,
) {
    fun getLatestVersion(): String? = preferenceStore.getLatestVersion()
}
