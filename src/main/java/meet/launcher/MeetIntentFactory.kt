/*
 * Builds the MeetActivity intent and wraps it in a launcher. Before the intent is returned, every
 * registered interceptor receives a HookContext holding the context and the new intent, in
 * registry order, and may change it.
 */
package meet.launcher

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.meet.MeetActivity
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext

object MeetIntentFactory {

  fun createLauncher(context: Context): MeetLauncher {
    val intent = createIntent(context)
    return MeetLauncher(context, intent)
  }

  fun createIntent(context: Context): Intent {
    return Intent(context, MeetActivity::class.java).apply {
      for (interceptor in IntentInterceptorRegistry.interceptors()) {
        interceptor.intercept(HookContext(context, this))
      }
    }
  }

}
