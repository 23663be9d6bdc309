/*
 * Reads the main screen's last start destination, the route RoutePreferenceSaver stores; the user
 * space ("user") when none is stored yet.
 */
package mainusecase

import app.device2.PreferenceStore

class GetStartDestinationUseCase(
    private val preferenceStore: PreferenceStore
) {
    operator fun invoke(): String {
        return preferenceStore.getChannelSortOrder() ?: "user"
    }
}
