/*
 * Holds a prepared intent and writes meetId into it just before handing it to an activity result
 * launcher.
 */
package app.melriria

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

/**
 * meetId를 넣은 Intent를 launch할 수 있는 대상
 */
class MelriRiaIntentTarget(override val context: Context, override val intent: Intent) :
  LaunchContext {

  private fun putMeetId(
    meetId: String,
    optionalExtra: Nothing?,
  ) {
    intent.putExtra("meetId", meetId)
  }

  /**
   * This changes the held intent itself, so launching again with another meetId replaces the
   * earlier value.
   */
  fun launch(activityResultLauncher: ActivityResultLauncher<Intent>, meetId: String) {
    putMeetId(meetId, null)
    activityResultLauncher.launch(intent)
  }
}
