/*
 * Shows or hides the device's contacts among the contacts, in the flag that the contact setting
 * screen observes through GetPreferenceFlowUseCase.
 */
package usecase

import repository.AppPreferences

class UpdateDeviceContactShowUseCase(
    private val preferenceRepository: AppPreferences,
) {
    operator fun invoke(show: Boolean) = preferenceRepository.setTypingIndicator(show)
}
