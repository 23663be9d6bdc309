/*
 * Holds a context and a prepared MeetActivity intent, and starts that activity. start launches the
 * intent without adding extras. startWithExtras lets the caller fill a new MeetOptionalExtras,
 * writes it into the intent, then launches. Because the same intent is reused, extras written once
 * stay on it for later starts.
 */
package meet.launcher

import android.content.Context
import android.content.Intent
import androidx.core.util.Consumer
import app.activity.inject.LaunchContext

class MeetLauncher(
  override val context: Context,
  override val intent: Intent
) : LaunchContext {

  fun start() {
    applyOptionalExtra(null)
    context.startActivity(intent)
  }

  fun startWithExtras(optionalExtraConsumer: Consumer<MeetOptionalExtras?>) {
    val optionalExtra = MeetOptionalExtras()
    optionalExtraConsumer.accept(optionalExtra)
    applyOptionalExtra(optionalExtra)
    context.startActivity(intent)
  }

  private fun applyOptionalExtra(optionalExtra: MeetOptionalExtras?) {
    optionalExtra?.writeToIntent(intent)
  }

}
