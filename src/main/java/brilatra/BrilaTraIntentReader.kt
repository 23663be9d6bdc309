/*
 * Copies the launch extras of a BrilaTraActivity's intent onto the activity's properties.
 * bindFromIntent is the only public entry and runs the required pass before the optional one. Both
 * passes read activity.intent, so that intent must already be set when the call is made.
 */
package brilatra

import android.os.Build
import com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraActivity
import io.channel.desk.android.domain.enumerate.ChatType
import app.datadog.ScreenEnterParam

/**
 * BrilaTraActivity intent의 extras를 해석한다.
 */
internal class BrilaTraIntentReader {
    /**
      * BrilaTraActivity에 필요한 인텐트 데이터를 설정한다.
     */
    private fun bindRequiredExtras(activity: BrilaTraActivity) {
        // Each required value is cast to a non-null type, so a missing extra makes the cast throw
        // instead of leaving a null property. BrilaTraNavigator.buildIntent always writes
        // all four keys.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
        // API 33 and later use the typed overload, and older versions fall back to the deprecated
        // untyped lookup. Both casts throw if chatType is absent.
        activity.groupType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.intent.getSerializableExtra("chatType", ChatType::class.java) as ChatType
        } else {
            @Suppress("DEPRECATION") activity.intent.getSerializableExtra("chatType") as ChatType
        }
        activity.subtitle = activity.intent.getStringExtra("chatId") as String
    }

    /**
      * 옵션 extras가 있으면 적용한다.
     */
    private fun bindOptionalExtras(activity: BrilaTraActivity) {
        // Optional properties are assigned only when their key exists, so an absent extra leaves
        // the activity's current value untouched. A key stored with a null value still assigns
        // null.
        if (activity.intent.hasExtra("rootMessageId")) {
            activity.presetTime = activity.intent.getStringExtra("rootMessageId")
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION") activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
            })
        }
    }

    fun bindFromIntent(activity: BrilaTraActivity) {
        bindRequiredExtras(activity)
        bindOptionalExtras(activity)
    }
}
