/*
 * Pairs a context with a ready intent so the launch can happen later through start.
 */
package evnemex

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

/**
 * Holds a prepared intent and starts it from its context.
 */
class ActivityLaunch(override val context: Context, override val intent: Intent) : LaunchContext {

  fun start(): Unit {
    context.startActivity(intent)
  }
}
