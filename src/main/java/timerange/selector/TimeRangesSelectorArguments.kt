/*
 * Carries a time range selection between screens as intent extras. applyTo writes each field under
 * a string key, and onPrepareIntent reads the same keys back into the fields. The day set travels
 * as a JSON string, encoded and decoded with the same set serializer.
 */
package timerange.selector

import android.content.Intent
import app.util2.IntentBuilder
import intentbuilder.IntentParams
import io.channel.desk.android.domain.enumerate.DayOfWeek
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.SetSerializer

class TimeRangesSelectorArguments: IntentParams() {

    var key: String? = null
    var dayOfWeeks: Set<DayOfWeek>? = null
    var from : Int? = null
    var to : Int? = null
    var isEdit : Boolean = false
    var isDeletable : Boolean = false

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra("key", key)

        // Falls back to an empty string when the days cannot be serialized
        intentUtils.putExtra(
            "EXTRA_DAY_OF_WEEKS", runCatching { channelJson.encodeToString(
                SetSerializer(DayOfWeek.serializer()), dayOfWeeks ?: setOf()
            ) }.getOrNull() ?: ""
        )

        // These key names must match the ones read in onPrepareIntent, or the value is lost on the
        // receiving side.
        intentUtils.putExtra("EXTRA_FROM", from)
        intentUtils.putExtra("EXTRA_TO", to)
        intentUtils.putExtra("EXTRA_IS_EDIT", isEdit)
        intentUtils.putExtra("EXTRA_IS_DELETABLE", isDeletable)
    }

    override fun onPrepareIntent(intent: Intent) {
        key = intent.getString("key")
        // Reverses the JSON encoding done in applyTo; a missing extra leaves the days null.
        dayOfWeeks =  intent.getString("EXTRA_DAY_OF_WEEKS")?.let {
            channelJson.decodeFromString(SetSerializer(DayOfWeek.serializer()), it)
        }
        from = intent.getInt("EXTRA_FROM")
        to = intent.getInt("EXTRA_TO")
        // Flags default to false when absent, matching the field defaults.
        isEdit = intent.getBoolean("EXTRA_IS_EDIT", false)
        isDeletable = intent.getBoolean("EXTRA_IS_DELETABLE", false)
    }
}
