/*
 * Copies launch extras into fields of a RecipientSettingsActivity, using the keys written by
 * RecipientSettingsIntentFactory and RecipientSettingsNavigator.
 */
package app.recipient

import android.os.Build
import android.os.Parcelable
import com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsActivity
import app.datadog.ScreenEnterParam
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * RecipientSettingsActivity — Intent 파라미터 읽기 컴포넌트.
 *
 * 담당:
 *  - intent에서 channelId / managerId / chatType / chatId 추출
 *  - recipientEditInfo / recipientEditConfig / screenEnterParam 선택적 읽기
 */
class RecipientSettingsIntentReader {

    fun readExtras(activity: RecipientSettingsActivity) = with(activity) {
        // Required extras: a missing string makes the not-null assertion throw
        // NullPointerException, so every launch must supply channelId, managerId and chatId.
        channelId = intent.getStringExtra("channelId")!!
        managerId = intent.getStringExtra("managerId")!!
        // On API 33 and up the typed getter is used and older versions fall back to the deprecated
        // untyped one; either way a missing or non-ChatType value makes the cast throw.
        groupType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
            "chatType", ChatType::class.java) else { @Suppress("DEPRECATION") intent.getSerializableExtra("chatType") }) as ChatType
        subtitle = intent.getStringExtra("chatId")!!

        // Optional extras overwrite their fields only when the key is present; otherwise the
        // fields keep the values they already had.
        if (intent.hasExtra("recipientEditInfo")) {
            recipientsJson = intent.getStringExtra("recipientEditInfo")!!
        }
        if (intent.hasExtra("recipientEditConfig")) {
            settingsJson = intent.getStringExtra("recipientEditConfig")!!
        }
        if (intent.hasExtra("screenEnterParam")) {
            // The cast targets a nullable type, so a present key holding null leaves router null
            // instead of throwing.
            setRouter((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "screenEnterParam", ScreenEnterParam::class.java) else { @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("screenEnterParam") }) as ScreenEnterParam?)
        }
    }
}
