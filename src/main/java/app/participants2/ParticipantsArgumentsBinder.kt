/*
 * Fills a ParticipantsActivity from the extras that ParticipantsIntentFactory.createIntent writes
 * under the same keys. Each extra is cast to a non-null type, so a missing extra throws during
 * binding.
 */
package app.participants2

import android.os.Build
import com.dordavel.channel.desk.android.feature.participants.ParticipantsActivity
import io.channel.desk.android.domain.enumerate.ChatType

class ParticipantsArgumentsBinder {
    fun bind(activity: ParticipantsActivity) {
        with(activity) {
            readArguments(this)
        }
    }

    private fun readArguments(activity: ParticipantsActivity) = with(activity) {
        channelId = getIntent().getStringExtra("channelId") as String
        managerId = getIntent().getStringExtra("managerId") as String

        // API 33 and later use the typed getSerializableExtra overload, while older versions use
        // the untyped one and cast.
        chatType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getIntent().getSerializableExtra("chatType", ChatType::class.java)
            } else {
                getIntent().getSerializableExtra("chatType")
            } as ChatType
        )

        chatId = getIntent().getStringExtra("chatId") as String
    }
}
