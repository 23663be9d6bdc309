/*
 * Opens the account email edit screen with the current email and whether it is verified, the
 * extras that AccountEmailEditInjector reads.
 */
package accountemailedit

import android.app.Activity
import android.content.Intent
import com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditActivity

class AccountEmailEditLauncher(private val activity: Activity) {

    fun start(email: String, emailVerified: Boolean) {
        activity.startActivity(
            Intent(activity, AccountEmailEditActivity::class.java)
                .putExtra("email", email)
                .putExtra("emailVerified", emailVerified)
        )
    }
}
