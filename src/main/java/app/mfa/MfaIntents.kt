/*
 * Opens the multi-factor enable screen (NorbeRexActivity, the one screen that turns MFA on) when a
 * channel requires MFA. build holds the intent, so the app.extensions helpers can set flags and
 * animation; start lets the caller fill the optional extra, then starts the screen.
 */
package app.mfa

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.multi_factor_enable.NorbeRexActivity

object MfaIntents {
    fun build(context: Context): MfaLauncher = MfaLauncher(context, Intent(context, NorbeRexActivity::class.java))
}

class MfaLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start(consumer: (MfaOptionalExtra) -> Unit) {
        consumer(MfaOptionalExtra(intent))
        context.startActivity(intent)
    }
}

/**
 * requireMfa goes into the intent as the "requireMfa" extra: true when the channel requires MFA.
 */
class MfaOptionalExtra(private val intent: Intent) {
    var requireMfa: Boolean
        get() = intent.getBooleanExtra("requireMfa", false)
        set(value) {
            intent.putExtra("requireMfa", value)
        }
}
