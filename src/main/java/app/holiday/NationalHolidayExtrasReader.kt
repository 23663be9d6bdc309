/*
 * Copies the launch extras from the activity's intent onto a NationalHolidayActivity, reading the
 * same keys that NationalHolidayIntentLauncher writes. Each extra is applied only when its key is
 * present, so a missing key leaves the activity's own value untouched.
 */
package app.holiday

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.national_holiday.NationalHolidayActivity

class NationalHolidayExtrasReader {
    fun applyExtras(activity: NationalHolidayActivity) {
        applyIntentExtras(activity)
    }

    private fun applyIntentExtras(activity: NationalHolidayActivity) {
        if (activity.intent.hasExtra("holidaysJson")) {
            // The cast throws if the key is present but its value is null or is not a string.
            val jsonString = activity.intent.getStringExtra("holidaysJson") as String
            activity.holidaysJson = jsonString
        }

        if (activity.intent.hasExtra("isEditMode")) {
            val isEditMode = activity.intent.getBooleanExtra("isEditMode", false)
            // The edit-mode flag is what sets the activity's expanded state.
            activity.expanded = isEditMode
        }

        if (activity.intent.hasExtra("countryName")) {
            val countryName = activity.intent.getStringExtra("countryName") as String
            activity.countryName = countryName
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            val router =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            activity.setRouter(router)
        }
    }
}
