/*
 * Copies launch extras into a ChatAutoAssignableTypesActivity's properties. bindExtras assigns the
 * two required ids first, then sets the target manager id and screen enter parameter only when the
 * intent carries them, so otherwise those properties keep their current values.
 */
package chat.assignable

import android.os.Build
import com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesActivity
import app.datadog.ScreenEnterParam

class ChatAutoAssignableArgsBinder {

    private fun ChatAutoAssignableTypesActivity.bindRequiredExtras() {
        // The cast to non-null String throws if either required extra is absent.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun ChatAutoAssignableTypesActivity.bindOptionalExtras() {
        if (intent.hasExtra("targetManagerId")) {
            targetManagerId = intent.getStringExtra("targetManagerId") as String
        }
        if (intent.hasExtra("screenEnterParam")) {
            // From API 33 the typed getParcelableExtra overload is used; older releases fall back
            // to the deprecated untyped one.
            setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    fun bindExtras(activity: ChatAutoAssignableTypesActivity) {
        activity.bindRequiredExtras()
        activity.bindOptionalExtras()
    }
}
