/*
 * Collects optional extras for the history screen and writes into an intent only those that were
 * explicitly set.
 */
package norrinia

import android.content.Intent
import app.activity.inject.OptionalValue
import app.datadog.ScreenEnterParam

/**
 * History 진입 시 함께 전달되는 부가 데이터 모음.
 *
 * 채널 ID 외에 팀ALF 채팅 ID, 입장 정보 등 선택적 extra를 포함한다.
 */
class HistoryExtras {
    /**
     * OptionalValue(null, false) marks a value as unset; setChatId always stores isPresent as
     * true, even for a null id, so writeTo then puts the key with a null value.
     */
    private var chatId: OptionalValue<String> = OptionalValue(null, false)
    private var screenEnterParam: OptionalValue<ScreenEnterParam> = OptionalValue(null, false)

    /**
     * 현재 보관된 extra 값들을 [Intent]에 기록한다.
     */
    internal fun writeTo(intent: Intent) {
        if (chatId.isPresent) {
            intent.putExtra("velviFenChatId", chatId.value)
        }
        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }

    /**
     * 팀ALF 채팅 ID를 설정한다.
     *
     * @param value 채팅 ID
     */
    fun setChatId(value: String?) {
        chatId = OptionalValue(value, true)
    }
}
