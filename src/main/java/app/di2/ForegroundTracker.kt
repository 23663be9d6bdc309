/*
 * Lifecycle observer that writes true on start and false on stop into one companion-held state
 * built from false, shared by every instance and read through observeForeground.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import fw0.a_2
import iv0.h_2

class ForegroundTracker : LifecycleObserver {
  companion object ForegroundTrackerCompanion {
    private val FOREGROUND_STATE: a_2<Boolean> = a_2.Z(false)

    fun observeForeground(): h_2<Boolean> = FOREGROUND_STATE.E()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    FOREGROUND_STATE.onNext(true)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    FOREGROUND_STATE.onNext(false)
  }
}
