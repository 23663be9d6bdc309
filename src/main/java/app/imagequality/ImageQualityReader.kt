/*
 * Returns the image quality setting held in the app preferences, reading it on every call.
 */
package app.imagequality

import com.dordavel.channel.desk.android.model.etc.ImageQuality
import repository.AppPreferences

class ImageQualityReader(
    private val preferenceRepository: AppPreferences
) {

    fun getImageQuality(): ImageQuality {
        return preferenceRepository.getImageQuality()
    }
}
