/*
 * Reads the optional screenEnterParam parcelable from MeetNeedPaidPlanActivity's intent and hands
 * it to setRouter. injectExtras has no other step, since FenraLinIntentFactory puts no extras
 * of its own.
 */
package fenralin

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.meet_need_paid_plan.MeetNeedPaidPlanActivity

class FenraLinExtrasInjector {

    fun injectExtras(activity: MeetNeedPaidPlanActivity) {
        applyScreenEnterParam(activity)
    }

    private fun applyScreenEnterParam(activity: MeetNeedPaidPlanActivity) {
        // When the extra is missing, setRouter is skipped entirely rather than being given null.
        if (!activity.intent.hasExtra("screenEnterParam")) return
        activity.setRouter(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                activity.intent.getParcelableExtra("screenEnterParam")
            }
        )
    }
}
