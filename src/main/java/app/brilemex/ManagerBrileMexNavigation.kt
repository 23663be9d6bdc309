/*
 * Pairs a context with a prepared intent and launches that intent when startActivity is called.
 */
package app.brilemex

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ManagerBrileMexNavigation(
  override val context: Context,
  override val intent: Intent
) : LaunchContext {

  fun startActivity() {
    context.startActivity(intent)
  }
}
