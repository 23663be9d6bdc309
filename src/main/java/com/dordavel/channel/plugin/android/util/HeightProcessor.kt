/*
 * Turns a View's global layout passes into an Observable of its height, built through a factory
 * that keeps the view. Each subscription adds its own listener and removes it on cancellation.
 * With LATEST backpressure, a slow subscriber sees only the newest height.
 */
package com.dordavel.channel.plugin.android.util

import android.view.View
import android.view.ViewTreeObserver

import rx.Emitter
import rx.Observable

internal class HeightProcessor private constructor(val view: View) {

    companion object {
        @JvmStatic
        fun create(view: View): HeightProcessor {
            return HeightProcessor(view)
        }
    }

    // Emits the view's height on every global layout pass, skipping repeated values
    fun observe(): Observable<Int> {
        return Observable.create<Int>({ emitter ->
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // Height is read when the callback fires, so the first value comes after the next
                // layout pass, not on subscribe.
                emitter.onNext(view.height)
            }

            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // Without this removal, the tree observer would keep calling the listener after
            // unsubscribe, and it would keep holding the emitter.
            emitter.setCancellation {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }, Emitter.BackpressureMode.LATEST)
        .distinctUntilChanged { t1, t2 -> t1 == t2 }
    }
}
