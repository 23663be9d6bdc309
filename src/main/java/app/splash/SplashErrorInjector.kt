/*
 * Copies the error title, error code and screen-entry parameter from the launch intent into a
 * splash error activity, and acts only on the keys that are present.
 */
package app.splash

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.splash.SplashErrorActivity

class SplashErrorInjector {
    fun inject(activity: SplashErrorActivity) {
        with(activity) {
            readIntentExtras()
        }
    }

    private fun SplashErrorActivity.readIntentExtras() {
        // SplashErrorRequest always writes both keys, even when the values are null, so hasExtra
        // is true and these setters can receive null.
        if (intent.hasExtra("errorTitle")) {
            title = intent.getStringExtra("errorTitle")
        }

        if (intent.hasExtra("errorCode")) {
            // The errorCode extra fills the description field.
            description = intent.getStringExtra("errorCode")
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
