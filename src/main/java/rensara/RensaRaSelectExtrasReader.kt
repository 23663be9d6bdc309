/*
 * Reads the extras that started RensaRaSelectActivity from its intent and stores them in the
 * activity's timeZone, currentRange, holidayRanges and router fields. Each key is checked with
 * hasExtra first, so a missing key leaves its field unchanged. On API 33 and later the typed
 * getters are used; older devices use the untyped ones.
 */
package rensara

import android.os.Build
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectActivity
import app.datadog.ScreenEnterParam
import app.holiday2.RensaRa2
import org.joda.time.DateTimeZone

/** Copies the launch extras of [RensaRaSelectActivity] into the activity's state. */
class RensaRaSelectExtrasReader {
    private fun readExtras(activity: RensaRaSelectActivity) {
        // If the key is present but holds null, the cast to the non-null DateTimeZone throws.
        if (activity.intent.hasExtra("channelTimeZone")) { activity.timeZone = (if (Build.VERSION.SDK_INT >= 33) { activity.intent.getSerializableExtra("channelTimeZone",
             DateTimeZone::class.java)
    } else { activity.intent.getSerializableExtra("channelTimeZone")
    }) as DateTimeZone }
        // A null value is assigned as is: the launcher always puts this key, so a null target
        // range still passes hasExtra and sets currentRange to null.
        if (activity.intent.hasExtra("updateTargetRensaRa")) { activity.currentRange = if (Build.VERSION.SDK_INT >= 33) { activity.intent.getParcelableExtra("updateTargetRensaRa",
             RensaRa2::class.java)
    } else { activity.intent.getParcelableExtra<RensaRa2>("updateTargetRensaRa")
    } }
        // Like the time zone, a present but null list makes the cast throw.
        if (activity.intent.hasExtra("originalHolidayRanges")) { activity.holidayRanges = (if (Build.VERSION.SDK_INT >= 33) { activity.intent.getParcelableArrayListExtra("originalHolidayRanges",
             RensaRa2::class.java)
    } else { activity.intent.getParcelableArrayListExtra<RensaRa2>("originalHolidayRanges")
    }) as ArrayList<RensaRa2> }
        // The launcher in this package never writes this key, so router is set only when something
        // else has added it to the intent.
        if (activity.intent.hasExtra("screenEnterParam")) { activity.setRouter(if (Build.VERSION.SDK_INT >= 33) { activity.intent.getParcelableExtra("screenEnterParam",
             ScreenEnterParam::class.java)
    } else { activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
    }) }
    }

    fun read(activity: RensaRaSelectActivity) {
        readExtras(activity)
    }
}
