/*
 * Derives the sender type from the stored device name.
 */
package app.usecase2

import repository.AppPreferences

/**
 * 작성자 센더 타입을 반환.
 */
class GetSenderTypeUseCase(
    private val preferenceRepository: AppPreferences,
) {
    /**
     * Exactly "user" gives "user"; any other value gives "team".
     */
    fun getSenderType(): String =
        if (preferenceRepository.getDeviceName() == "user") "user" else "team"
}
