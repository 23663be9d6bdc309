/*
 * Launch data of the away option screen: the away option the channel has now, carried in the
 * EXTRA_AWAY_OPTION extra, the key under which the screen returns its choice.
 */
package awayoption

import android.content.Intent
import app.util2.IntentBuilder
import intentbuilder.IntentParams
import io.channel.desk.android.domain.enumerate.AwayOption

class AwayOptionViewModel : IntentParams() {
    var awayOption: AwayOption? = null

    /**
     * Active when the launch carried no option.
     */
    fun currentAwayOption(): AwayOption = awayOption ?: AwayOption.Active

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra("EXTRA_AWAY_OPTION", awayOption)
    }

    override fun onPrepareIntent(intent: Intent) {
        @Suppress("DEPRECATION")
        awayOption = intent.getSerializableExtra("EXTRA_AWAY_OPTION") as? AwayOption
    }
}
