/*
 * Supplies the saved device camera position by delegating each call to the app preference store.
 */
package meet.usecase

import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import repository.AppPreferences

class CameraPositionUseCase(
  private val preferenceRepository: AppPreferences
) {
  fun getCameraPosition(): DeviceCameraPosition =
    preferenceRepository.getDeviceCameraPosition()
}
