/*
 * Builds the explicit intent for ManagerBrileMexActivity and lets every registered interceptor
 * adjust it. It then pairs that intent with its context in a navigation object that can start the
 * screen.
 */
package app.brilemex

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.manager_meet_setting.ManagerBrileMexActivity

object ManagerBrileMexNavigator {
  
  fun getNavigation(context: Context): ManagerBrileMexNavigation {
    val intent = buildIntent(context)
    return ManagerBrileMexNavigation(context, intent)
  }
  
  fun buildIntent(context: Context): Intent {
    val intent = Intent(context, ManagerBrileMexActivity::class.java)
    // Interceptors run in the order the registry returns them, each getting a fresh HookContext
    // around the same Intent, so their edits build up on one object.
    IntentInterceptorRegistry.interceptors().forEach { interceptor ->
      interceptor.intercept(HookContext(context, intent))
    }
    return intent
  }
}
