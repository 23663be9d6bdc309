/*
 * Opens the account email edit screen from the account settings screen: open puts the current
 * email and whether it is verified into the extras that AccountEmailEditInjector reads.
 */
package business

import android.app.Activity
import android.content.Intent
import com.dordavel.channel.desk.android.feature.account_email_edit.AccountEmailEditActivity

class Business private constructor(private val activity: Activity) {

    fun open(email: String, emailVerified: Boolean) {
        activity.startActivity(
            Intent(activity, AccountEmailEditActivity::class.java)
                .putExtra("email", email)
                .putExtra("emailVerified", emailVerified)
        )
    }

    companion object {
        fun getInstance(activity: Activity): Business = Business(activity)
    }
}
