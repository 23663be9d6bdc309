/*
 * Opens the set-password screen from the account settings screen, for an account whose password
 * has not been set yet; SetPasswordActivity takes no required extras.
 */
package support

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.set_password.SetPasswordActivity

class Support private constructor(private val context: Context) {

    fun open() {
        context.startActivity(Intent(context, SetPasswordActivity::class.java))
    }

    companion object {
        fun getInstance(context: Context): Support = Support(context)
    }
}
