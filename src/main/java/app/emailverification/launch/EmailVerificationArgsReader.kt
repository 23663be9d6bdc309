/*
 * Copies launch extras from an EmailVerificationActivity's intent into that activity's properties,
 * with readFromActivity as the entry point. Each key is read only when present, so a missing key
 * leaves the property unchanged. On API 33 and later the typed lookup overloads are used, and
 * older releases use the untyped ones.
 */
package app.emailverification.launch

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.email_verification.EmailVerificationActivity
import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose

class EmailVerificationArgsReader {

    private fun EmailVerificationActivity.applyExtras() {
        if (intent.hasExtra("email")) {
            // The non-null cast makes a null string value fail here instead of being stored.
            email = intent.getStringExtra("email") as String
        }
        if (intent.hasExtra("purpose")) {
            // The cast after the if-expression covers both branches and narrows the untyped result
            // from older releases.
            purpose = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "purpose",
                    VerificationPurpose::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("purpose")
            }) as VerificationPurpose
        }
        if (intent.hasExtra("disableBack")) {
            // The "disableBack" extra is stored in isVerified; the false default applies only if the
            // stored value is not a boolean.
            isVerified = intent.getBooleanExtra("disableBack", false)
        }
        if (intent.hasExtra("screenEnterParam")) {
            // There is no cast here, so router takes the lookup's nullable result as returned.
            setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    /**
     * The activity's launch intent must already be set, because applyExtras reads it directly.
     */
    fun readFromActivity(activity: EmailVerificationActivity) {
        activity.applyExtras()
    }
}
