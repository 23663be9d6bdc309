/*
 * Reads the stored hash of the app lock password, null when no password was ever set.
 */
package usecase

import app.device2.PreferenceStore

class GetAppLockPasswordHashUseCase(
    private val preferenceStore: PreferenceStore,
) {
    operator fun invoke(): String? = preferenceStore.getDeviceName()
}
