/*
 * Holds an optional custom clear time for the caller to set. putInto writes defaultCustomClearAt
 * only after setCustomClearAt was called, even with null.
 */
package statusclear

import android.content.Intent
import app.activity.inject.OptionalValue

class CustomClearAtExtra {

    private var customClearAt: OptionalValue<Long?> =
        OptionalValue(null, false)

    fun putInto(intent: Intent) {
        if (customClearAt.isPresent) {
            intent.putExtra("defaultCustomClearAt", customClearAt.value)
        }
    }

    fun setCustomClearAt(value: Long?) {
        customClearAt = OptionalValue(value, true)
    }
}
