/*
 * Stores the chosen device camera position through AppPreferences, with no checks or
 * transformation of the value.
 */
package meet.usecase

import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import repository.AppPreferences

class CameraPositionUseCase2(
    private val preferenceRepository: AppPreferences,
) {
    fun setCameraPosition(cameraPosition: DeviceCameraPosition) {
        preferenceRepository.setCameraPosition(cameraPosition)
    }
}
