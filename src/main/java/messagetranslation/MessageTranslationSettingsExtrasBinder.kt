/*
 * Copies the optional screen-enter parcelable from the activity's launch intent into its router
 * property. bind is the only public entry and must run once the activity's intent is available.
 */
package messagetranslation

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.message_translation_settings.MessageTranslationSettingsActivity

class MessageTranslationSettingsExtrasBinder {
    private fun MessageTranslationSettingsActivity.bindScreenEnterParam() {
        // When the extra is absent, router keeps whatever value it already had.
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                })
        }
    }

    fun bind(activity: MessageTranslationSettingsActivity) {
        activity.bindScreenEnterParam()
    }
}
