/*
 * Collects optional launch extras and writes into an intent only the ones that were explicitly
 * set.
 */
package brilatra

import android.content.Intent
import app.activity.inject.OptionalValue
import app.datadog.ScreenEnterParam

/**
 * 옵션 값을 보존하여 호출자가 어떤 extras가 제공되었는지 구분할 수 있다.
 */
class OptionalExtras {
    /**
     * The false flag marks a value as unset, which differs from a set null. After
     * setRootMessageId(null), applyTo still puts the key with a null value.
     */
    private var rootMessageId: OptionalValue<String?> = OptionalValue(null, false)
    private var screenEnterParam: OptionalValue<ScreenEnterParam?> = OptionalValue(null, false)

    fun applyTo(intent: Intent) {
        if (rootMessageId.isPresent) {
            intent.putExtra("rootMessageId", rootMessageId.value)
        }
        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }

    fun setRootMessageId(value: String?) {
        rootMessageId = OptionalValue(value, true)
    }

    fun setScreenEnterParam(value: ScreenEnterParam?) {
        screenEnterParam = OptionalValue(value, true)
    }
}
