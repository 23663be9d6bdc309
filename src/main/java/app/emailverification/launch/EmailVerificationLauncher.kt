/*
 * Starts EmailVerificationActivity for a result. launch writes email, purpose and disableBack
 * under the keys EmailVerificationArgsReader reads, then hands the intent to the given
 * ActivityResultLauncher. The internal constructor means instances come from
 * EmailVerificationIntents.
 */
package app.emailverification.launch

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose
import extra.OptionalExtra

class EmailVerificationLauncher internal constructor(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    // optionalExtra is accepted but not written to the intent.
    private fun putExtras(
        email: String,
        purpose: VerificationPurpose,
        disableBack: Boolean,
        optionalExtra: OptionalExtra?
    ) {
        intent.putExtra("email", email)
        // The reader takes purpose back out with getSerializableExtra.
        intent.putExtra("purpose", purpose)
        intent.putExtra("disableBack", disableBack)
    }

    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        email: String,
        purpose: VerificationPurpose,
        disableBack: Boolean,
    ) {
        // Extras are written into the held intent on each call, so repeated launches overwrite the
        // earlier values.
        putExtras(email, purpose, disableBack, null)
        activityResultLauncher.launch(intent)
    }
}
