/*
 * Creates the intent and request for opening PrilaDexActivity. Every interceptor from
 * IntentInterceptorRegistry receives the context and intent, in registry order, before the intent
 * is returned. As a result, createRequest always wraps an intent that has already been
 * intercepted.
 */
package fensabex

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.emoji_selector.PrilaDexActivity

public object PrilaDexLauncher {

  public fun createRequest(context: Context): PrilaDexRequest {
    val intent = createIntent(context)

    return PrilaDexRequest(context, intent)
  }

  public fun createIntent(context: Context): Intent {
    val intent = Intent(context, PrilaDexActivity::class.java)

    for (entrypoint in IntentInterceptorRegistry.interceptors()) {
      entrypoint.intercept(HookContext(context, intent))
    }

    return intent
  }
}
