/*
 * Stores the hash of a new app lock password, where GetAppLockPasswordHashUseCase reads it.
 */
package usecase

import app.device2.PreferenceStore

class UpdateAppLockPasswordHashUseCase(
    private val preferenceStore: PreferenceStore,
) {
    operator fun invoke(hash: String?) = preferenceStore.setUserId(hash)
}
