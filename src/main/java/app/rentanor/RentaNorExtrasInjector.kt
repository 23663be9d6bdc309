/*
 * Reads a RentaNorActivity's launch intent and passes its values to the activity's setters.
 * injectExtras first restores the two required IDs, then the optional screen-enter parameter.
 */
package app.rentanor

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorActivity

/**
 * Intent extras 를 액티비티에 주입하는 Injector
 */
class RentaNorExtrasInjector {

    fun injectExtras(activity: RentaNorActivity) = with(activity) {
        restoreIds(this)
        restoreScreenParam(this)
    }

    private fun restoreIds(activity: RentaNorActivity) = with(activity.intent) {
        // Both IDs are required. A missing extra gives null and the cast to String throws.
        // createIntent always puts both.
        activity.channelId = getStringExtra("channelId") as String
        activity.managerId = getStringExtra("managerId") as String
    }

    private fun restoreScreenParam(activity: RentaNorActivity) = with(activity.intent) {
        // Without this key, setRouter is not called at all.
        if (hasExtra("screenEnterParam")) {
            // API 33 이상은 타입 지정 조회, 그 미만은 deprecated 조회 사용 (둘 다 null 가능)
            val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<ScreenEnterParam>("screenEnterParam")
            }
            activity.setRouter(param)
        }
    }
}
