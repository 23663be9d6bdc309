/*
 * Tells whether unlocking with biometrics is on: the flag that UpdateBioAuthStateUseCase writes.
 */
package usecase

import app.device2.PreferenceStore

class GetIsBioAuthOnUseCase(
    private val preferenceStore: PreferenceStore,
) {
    operator fun invoke(): Boolean = preferenceStore.getBiometricsEnabled()
}
