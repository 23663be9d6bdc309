/*
 * Forgets the invitation key kept for the channel list (the store's region entry, where the deep
 * link puts it); no other preference changes here.
 */
package app.invitation.usecase

import app.device2.PreferenceStore

class ClearPreferenceUseCase(
    private val preferenceRepository: PreferenceStore
) {
    fun clearPreference() {
        preferenceRepository.setRegion(null)
    }
}
