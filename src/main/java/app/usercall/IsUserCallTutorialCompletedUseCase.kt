/*
 * Keeps, per channel, whether the user call introduction (TryAlmeMex) was finished, in the app's
 * shared preferences.
 */
package app.usercall

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsUserCallTutorialCompletedUseCase(
    private val application: Application,
) {
    private val preferences
        get() = application.getSharedPreferences("user_call_tutorial", Context.MODE_PRIVATE)

    suspend operator fun invoke(channelId: String): Boolean = withContext(Dispatchers.IO) {
        preferences.getBoolean(channelId, false)
    }

    suspend fun complete(channelId: String) {
        withContext(Dispatchers.IO) {
            preferences.edit().putBoolean(channelId, true).apply()
        }
    }
}
