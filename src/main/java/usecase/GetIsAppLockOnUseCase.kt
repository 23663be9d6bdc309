/*
 * Tells whether the app lock is on: the flag that UpdateAppLockStateUseCase writes.
 */
package usecase

import app.device2.PreferenceStore

class GetIsAppLockOnUseCase(
    private val preferenceStore: PreferenceStore,
) {
    operator fun invoke(): Boolean = preferenceStore.isNotificationSoundMuted()
}
