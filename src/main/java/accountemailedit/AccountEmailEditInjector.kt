/*
 * Copies the launch extras of AccountEmailEditActivity from its intent into the activity: email,
 * emailVerified and the screen-enter parameter. Required extras are read first (a missing one
 * fails the cast, and ActivityInjector then reports and finishes), optional ones only when their
 * key is present.
 */
package accountemailedit

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditActivity

class AccountEmailEditInjector {
    private fun readRequiredExtras(activity: AccountEmailEditActivity) = with(activity) {
        email = intent.getStringExtra("email") as String
    }

    private fun readOptionalExtras(activity: AccountEmailEditActivity) = with(activity) {
        if (intent.hasExtra("emailVerified")) {
            emailVerified = intent.getBooleanExtra("emailVerified", false)
        }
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

    fun inject(activity: AccountEmailEditActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
