/*
 * Copies the launch extras of ContactSettingActivity from its intent into the activity: the
 * screen-enter parameter. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package contactsetting

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.contact_setting.ContactSettingActivity

class ContactSettingInjector {
    private fun readOptionalExtras(activity: ContactSettingActivity) = with(activity) {
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }

    fun inject(activity: ContactSettingActivity) {
        readOptionalExtras(activity)
    }
}
