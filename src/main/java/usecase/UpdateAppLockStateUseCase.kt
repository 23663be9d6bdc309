/*
 * Turns the app lock on or off, in the flag that GetIsAppLockOnUseCase reads.
 */
package usecase

import app.device2.PreferenceStore

class UpdateAppLockStateUseCase(
    private val preferenceStore: PreferenceStore,
) {
    operator fun invoke(enabled: Boolean) = preferenceStore.setAutoLoginEnabled(enabled)
}
