/*
 * Copies launch extras from the intent into a SAML channel-select activity, and calls each setter
 * only when its key is present.
 */
package app.saml2

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.saml.select.SamlChannelSelectActivity

class SamlChannelSelectInjector {
    fun inject(activity: SamlChannelSelectActivity) {
        with(activity) {
            readIntentExtras()
        }
    }

    private fun SamlChannelSelectActivity.readIntentExtras() {
        if (intent.hasExtra("userEmailForChannelListCheck")) {
            userEmailForChannelListCheck = intent.getStringExtra("userEmailForChannelListCheck") as String
        }

        if (intent.hasExtra("screenEnterParam")) {
            val screenEnterParam =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            setRouter(screenEnterParam)
        }
    }
}
