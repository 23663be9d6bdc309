/*
 * Writes the extras that RensaRaSelectExtrasReader reads back, using the same key strings,
 * onto the intent from the navigator. It then starts that intent through an ActivityResultLauncher
 * so the caller receives the activity's result.
 */
package rensara

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext
import app.holiday2.RensaRa2
import org.joda.time.DateTimeZone

class RensaRaSelectLauncher(override val context: Context, override val intent: Intent) : LaunchContext {
    private fun `putExtras`(`channelTimeZone`: DateTimeZone, `updateTargetRensaRa`: RensaRa2?, `originalHolidayRanges`: ArrayList<RensaRa2>, `optionalExtra`: Nothing? = null) {
        intent.putExtra("channelTimeZone", `channelTimeZone`)
        // The key is written even when the value is null, so the reader's hasExtra check still
        // succeeds.
        intent.putExtra("updateTargetRensaRa", `updateTargetRensaRa`)
        intent.putExtra("originalHolidayRanges", `originalHolidayRanges`)
    }

    /**
     * This writes onto the launcher's one intent, so calling launch again overwrites the same
     * three keys before starting it.
     */
    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>, channelTimeZone: DateTimeZone, updateTargetRensaRa: RensaRa2?, originalHolidayRanges: ArrayList<RensaRa2>) {
        putExtras(channelTimeZone, updateTargetRensaRa, originalHolidayRanges, null)
        activityResultLauncher.launch(intent)
    }
}
