/*
 * Opens the set-password screen, for an account whose password has not been set yet;
 * SetPasswordActivity takes no required extras.
 */
package setpassword

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.set_password.SetPasswordActivity

class SetPasswordLauncher(private val context: Context) {

    fun start() {
        context.startActivity(Intent(context, SetPasswordActivity::class.java))
    }
}
