/*
 * Starts ExcludedLanguagesActivity for a result. launchWithLanguages writes the JSON into the
 * excludedLanguagesJson extra, which ExcludedLanguagesIntentReader reads back, and then hands the
 * intent to the ActivityResultLauncher.
 */
package app.languages

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class ExcludedLanguagesRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    private fun putExcludedLanguages(
        excludedLanguagesJson: String,
        optionalExtra: ExcludedLanguagesOptionalExtra?,
    ) {
        intent.putExtra("excludedLanguagesJson", excludedLanguagesJson)
    }

    /**
     * Starts the activity for its result through [activityResultLauncher].
     */
    fun launchWithLanguages(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        excludedLanguagesJson: String,
    ) {
        // The extra is written to this request's single intent, so launching again replaces the
        // earlier JSON.
        putExcludedLanguages(excludedLanguagesJson, null)
        activityResultLauncher.launch(intent)
    }
}
