/*
 * Copies the Google OAuth extras written by AldaViaLauncher into fields of
 * GoogleOAuthAcceptActivity. A field is set only when its key is present.
 */
package app.aldavia.launch

import com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptActivity
import app.datadog.ScreenEnterParam

class AldaViaArgsInjector {
    fun inject(activity: GoogleOAuthAcceptActivity) {
        injectExtras(activity)
    }
    
    private fun injectExtras(activity: GoogleOAuthAcceptActivity) {
        val intent = activity.intent
        
        // Handle nullable fields using hasExtra
        if (intent.hasExtra("googleAccountToken")) {
            // A key that is present but null still passes hasExtra, so the token field is set to
            // null.
            activity.googleAccountToken = intent.getStringExtra("googleAccountToken")
        }
        
        if (intent.hasExtra("googleEmailVerifiedToken")) {
            activity.googleEmailVerifiedToken = intent.getStringExtra("googleEmailVerifiedToken")
        }
        
        if (intent.hasExtra("email")) {
            // The email key must carry a non-null value when present, or the cast to String
            // throws.
            activity.email = intent.getStringExtra("email") as String
        }
        
        // Handle ScreenEnterParam
        if (intent.hasExtra("screenEnterParam")) {
            // API 33 and later use the typed overload; older versions use the deprecated call and
            // the nullable cast below.
            val screenParam = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("screenEnterParam")
            }
            activity.setRouter(screenParam as ScreenEnterParam?)
        }
    }
}
