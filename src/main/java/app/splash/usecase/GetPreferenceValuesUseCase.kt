/*
 * Reads the stored device token and the nullable user id, and returns them as one pair through
 * Single.l.
 */
package app.splash.usecase

import io.reactivex.rxjava3.core.Single
import repository.AppPreferences

class GetPreferenceValuesUseCase constructor(
    private val preferenceRepository: AppPreferences
) {

    fun getStoredPair(): Single<Pair<String, String?>> =
        Single.just(preferenceRepository.getDeviceToken() to preferenceRepository.getUserId())
}
