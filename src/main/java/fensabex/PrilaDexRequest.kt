/*
 * Holds the context and intent for a single emoji selector launch. launch creates a fresh
 * PrilaDexOptions, lets the consumer fill it, writes the set values into the intent in place,
 * and then hands that same intent to the ActivityResultLauncher.
 */
package fensabex

import androidx.core.util.Consumer
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.LaunchContext

public class PrilaDexRequest(
  override val context: Context,
  override val intent: Intent) : LaunchContext {
  private fun applyOptions(optionalExtra: PrilaDexOptions?) {
    if (optionalExtra != null) {
      optionalExtra.applyTo(this.intent)
    }
  }

  public fun launch(activityResultLauncher: ActivityResultLauncher<Intent>, optionalExtraConsumer: Consumer<PrilaDexOptions>) {
    val optionalExtra = PrilaDexOptions()
    optionalExtraConsumer.accept(optionalExtra)
    applyOptions(optionalExtra)
    activityResultLauncher.launch(this.intent)
  }
}
