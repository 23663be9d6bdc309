/*
 * Reads the launch extras of an ExcludedLanguagesActivity. The JSON string written by
 * ExcludedLanguagesRequest goes into languageCode, and the screen enter parameter goes into
 * router. Each is read only when its key is present, so an absent key leaves that field unchanged.
 */
package app.languages

import android.os.Build
import com.dordavel.channel.desk.android.feature.excluded_languages.ExcludedLanguagesActivity
import app.datadog.ScreenEnterParam

class ExcludedLanguagesIntentReader {
    fun readExtras(activity: ExcludedLanguagesActivity) {
        readLanguagesAndScreen(activity)
    }

    private fun readLanguagesAndScreen(activity: ExcludedLanguagesActivity) {
        if (activity.intent.hasExtra("excludedLanguagesJson")) {
            activity.languageCode = activity.intent.getStringExtra("excludedLanguagesJson") as String
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    activity.intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra(
                        "screenEnterParam",
                    )
                })
        }
    }
}
