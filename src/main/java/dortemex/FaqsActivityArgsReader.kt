/*
 * Copies launch extras from a FaqsActivity's intent into that activity through its setters, via
 * readArgs. The channel and manager ids are mandatory and read first. The space id and
 * ScreenEnterParam are optional and applied only when the intent carries them.
 */
package dortemex

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqsActivity

internal class FaqsActivityArgsReader {
    private fun FaqsActivity.readChannelAndManager() {
        // The cast to String throws when the extra is absent, so whoever builds the intent must
        // put both ids.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    @Suppress("DEPRECATION")
    private fun FaqsActivity.readSpaceAndScreenParam() {
        if (intent.hasExtra("spaceId")) {
            spaceId = intent.getStringExtra("spaceId") as String
        }
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java,
                    )
                } else {
                    intent.getParcelableExtra("screenEnterParam")
                },
            )
        }
    }

    fun readArgs(activity: FaqsActivity) {
        activity.readChannelAndManager()
        activity.readSpaceAndScreenParam()
    }
}
