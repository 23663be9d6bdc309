/*
 * Lifecycle observer that writes true on start and false on stop into one companion-held state
 * built from false, shared by every instance and read through observeForeground.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class ForegroundTracker : LifecycleObserver {
  companion object ForegroundTrackerCompanion {
    private val FOREGROUND_STATE: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    fun observeForeground(): Flowable<Boolean> = FOREGROUND_STATE.hide()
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
