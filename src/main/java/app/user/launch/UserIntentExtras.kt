/*
 * Records which optional launch extras a caller chose, so that only those reach the intent and
 * IntentExtrasReader's hasExtra checks stay false for the rest.
 */
package app.user.launch

import android.content.Intent
import app.activity.inject.OptionalValue
import app.datadog.ScreenEnterParam

/**
 * 호출부별 선택 인텐트 extra를 모으는 가변 DTO.
 */
class UserIntentExtras {
    private var newUserFlag: OptionalValue<Boolean> = OptionalValue(null, false)

    private var screenEnterParam: OptionalValue<ScreenEnterParam> = OptionalValue(null, false)

    /**
     * Marks the flag as set even when given null, so applyTo will then write the newUser extra.
     */
    fun setNewUser(value: Boolean?) {
        newUserFlag = OptionalValue(value, true)
    }

    /**
     * DTO 필드를 intent extra로 주입. 값이 지정되지 않은 항목은 건너뛴다.
     */
    fun applyTo(intent: Intent) {
        // Unset entries are skipped entirely rather than written with a default.
        if (newUserFlag.isPresent) {
            intent.putExtra("newUser", newUserFlag.value)
        }
        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }
}
