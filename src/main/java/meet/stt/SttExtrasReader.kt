/*
 * Fills a SttAndParticipantsActivity's fields from its launch intent, reading the keys that
 * SttNavigator and SttLauncher write. Required extras are read first, and each one is asserted
 * non-null. Optional extras are read only when their key exists. Serializable and parcelable
 * values use the typed getters on API 33 and later and the deprecated untyped ones before that.
 */
package meet.stt

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttAndParticipantsActivity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType

class SttExtrasReader {

    private fun SttAndParticipantsActivity.bindRequiredExtras() {
        // An intent that lacks any of the four required keys makes this method throw.
        channelId = intent.getStringExtra("channelId")!!

        managerId = intent.getStringExtra("managerId")!!

        groupType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // An absent chatType throws on either branch. The typed getter returns null into the
            // assertion, while the old path fails at the cast to a non-null ChatType.
            intent.getSerializableExtra("chatType", ChatType::class.java)
        } else {
            @Suppress("deprecation")
            intent.getSerializableExtra("chatType") as ChatType
        }!!

        subtitle = intent.getStringExtra("chatId")!!
    }

    private fun SttAndParticipantsActivity.bindOptionalExtras() {
        if (intent.hasExtra("rootMessageId")) {
            // SttLauncher always writes rootMessageId and meetType through putExtras. A meetType
            // key stored as null would still throw below.
            rootMessageId = intent.getStringExtra("rootMessageId")!!
        }

        if (intent.hasExtra("meetType")) {
            meetType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("meetType", MeetType::class.java)
            } else {
                @Suppress("deprecation")
                intent.getSerializableExtra("meetType") as MeetType
            }!!
        }

        if (intent.hasExtra("messageId")) {
            // An explicit null written by setMessageId(null) is not asserted here, so it is bound
            // as a null threadId.
            threadId = intent.getStringExtra("messageId")
        }

        if (intent.hasExtra("screenEnterParam")) {
            setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("deprecation")
                intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    fun inject(activity: SttAndParticipantsActivity) = with(activity) {
        bindRequiredExtras()

        bindOptionalExtras()
    }
}
