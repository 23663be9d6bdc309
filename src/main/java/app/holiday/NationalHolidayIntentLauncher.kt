/*
 * Starts NationalHolidayActivity for a result and exposes its context and intent as a
 * LaunchContext. launch writes the holiday JSON, the edit-mode flag and the country name into the
 * held intent, and only then passes it to the ActivityResultLauncher, so the extras are already
 * present when the activity reads them.
 */
package app.holiday

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

class NationalHolidayIntentLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        holidaysJson: String,
        isEditMode: Boolean,
        countryName: String
    ) {
        putExtras(
            holidaysJson = holidaysJson,
            isEditMode = isEditMode,
            countryName = countryName,
            optionalExtra = null,
        )
        // The intent is held by the launcher, so a second launch call overwrites the earlier
        // extras on the same instance.
        activityResultLauncher.launch(intent)
    }

    private fun putExtras(
        holidaysJson: String,
        isEditMode: Boolean,
        countryName: String,
        optionalExtra: NationalHolidayOptionalExtra?,
    ) {
        // These key strings must match the ones NationalHolidayExtrasReader checks, or the
        // activity never receives the values.
        intent.putExtra("holidaysJson", holidaysJson)
        intent.putExtra("isEditMode", isEditMode)
        intent.putExtra("countryName", countryName)
    }
}
