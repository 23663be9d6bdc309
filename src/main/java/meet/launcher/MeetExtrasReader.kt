/*
 * Copies optional Parcelable extras from a MeetActivity's launch intent onto its pendingAction and
 * router fields, and handleIntent is the only public entry. Each key is checked first, so a
 * missing extra leaves its field untouched instead of setting it to null.
 */
package meet.launcher

import android.os.Build
import app.call.CallJoinable
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.meet.MeetActivity

class MeetExtrasReader {

  private fun readExtras(activity: MeetActivity) {
    if (activity.intent.hasExtra("action")) {
      val intent = activity.intent
      // On API 33 and above this uses the class-typed getParcelableExtra, and on older versions it
      // falls back to the untyped overload.
      activity.pendingAction = if (Build.VERSION.SDK_INT >= 33) {
        intent.getParcelableExtra("action", CallJoinable::class.java)
      } else {
        intent.getParcelableExtra<CallJoinable>("action")
      }
    }
    if (activity.intent.hasExtra("screenEnterParam")) {
      val intent = activity.intent
      activity.setRouter(if (Build.VERSION.SDK_INT >= 33) {
        intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
      } else {
        intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
      })
    }
  }

  fun handleIntent(activity: MeetActivity) {
    readExtras(activity)
  }

}
