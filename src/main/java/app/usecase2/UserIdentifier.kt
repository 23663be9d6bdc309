/*
 * Reads the stored user id and, when it is present, sets it as the Crashlytics user id and passes
 * it to MixpanelInitializer.identify; a null id does nothing.
 */
package app.usecase2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.util.mixpanel.MixpanelInitializer
import repository.AppPreferences

class UserIdentifier(
    private val preferenceRepository: AppPreferences,
) {
    fun identifyUser() {
        val userId = preferenceRepository.getUserId()
        userId?.let {
            FirebaseCrashlytics.getInstance().setUserId(it)
            MixpanelInitializer.identify(it)
        }
    }
}
