/*
 * Persists the given route string through AppPreferences.setDeviceToken and does nothing else.
 */
package app.usecase2

import repository.AppPreferences

class RoutePreferenceSaver(
    private val preferenceRepository: AppPreferences,
) {
    fun saveRoute(route: String) {
        preferenceRepository.setDeviceToken(route)
    }
}
