/*
 * Copies the launch extras of ActionButtonEditorActivity from its intent into the activity: the
 * channel and manager ids, editIntent and the screen-enter parameter. Required extras are read
 * first (a missing one fails the cast, and ActivityInjector then reports and finishes), optional
 * ones only when their key is present.
 */
package actionbutton

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditIntent
import com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorActivity

class ActionButtonEditorInjector {
    private fun readRequiredExtras(activity: ActionButtonEditorActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        editIntent = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("editIntent", ActionButtonEditIntent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ActionButtonEditIntent>("editIntent")
            }
        ) as ActionButtonEditIntent
    }

    private fun readOptionalExtras(activity: ActionButtonEditorActivity) = with(activity) {
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }

    fun inject(activity: ActionButtonEditorActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
