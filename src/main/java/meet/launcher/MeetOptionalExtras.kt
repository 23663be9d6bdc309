/*
 * Holds the extras for a meet launch intent. Each extra is an OptionalValue whose flag separates
 * an unset value from an explicitly set null. writeToIntent puts a key only when its flag is true,
 * so setAction(null) still writes the action key with a null value.
 */
package meet.launcher

import android.content.Intent
import app.call.CallJoinable
import app.datadog.ScreenEnterParam
import app.activity.inject.OptionalValue

class MeetOptionalExtras {

  private var action: OptionalValue<CallJoinable?> = OptionalValue(null, false)
  private var screenEnterParam: OptionalValue<ScreenEnterParam?> = OptionalValue(null, false)

  fun setAction(action: CallJoinable?) {
    this.action = OptionalValue(action, true)
  }

  fun writeToIntent(intent: Intent) {
    if (action.isPresent) {
      intent.putExtra("action", action.value)
    }
    if (screenEnterParam.isPresent) {
      intent.putExtra("screenEnterParam", screenEnterParam.value)
    }
  }

}
