/*
 * Turns unlocking with biometrics on or off, in the flag that GetIsBioAuthOnUseCase reads.
 */
package usecase

import app.device2.PreferenceStore

class UpdateBioAuthStateUseCase(
    private val preferenceStore: PreferenceStore,
) {
    operator fun invoke(enabled: Boolean) = preferenceStore.setAnalyticsEnabled(enabled)
}
