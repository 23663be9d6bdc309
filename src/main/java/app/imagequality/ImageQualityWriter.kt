/*
 * Stores a chosen image quality in the app preferences property that ImageQualityReader also
 * reads.
 */
package app.imagequality

import com.dordavel.channel.desk.android.model.etc.ImageQuality
import repository.AppPreferences

class ImageQualityWriter(
    private val preferenceRepository: AppPreferences
) {

    fun setImageQuality(quality: ImageQuality) {
        preferenceRepository.setImageQuality(quality)
    }
}
