/*
 * Reads the stored device token and the nullable user id, and returns them as one pair through
 * u_2.l.
 */
package app.splash.usecase

import iv0.u_2
import repository.AppPreferences

class GetPreferenceValuesUseCase constructor(
    private val preferenceRepository: AppPreferences
) {

    fun getStoredPair(): u_2<Pair<String, String?>> =
        u_2.l(preferenceRepository.getDeviceToken() to preferenceRepository.getUserId())
}
