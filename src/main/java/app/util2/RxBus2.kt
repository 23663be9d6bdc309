/*
 * Application-wide event bus: every posted object goes to one shared PublishProcessor. Each
 * consumer gets its own buffered view of that processor, either as a Flow or as an Rx subscription
 * delivered on the main thread.
 */
package app.util2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.model.etc.FirebaseTrackingError
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.MissingBackpressureException
import io.reactivex.rxjava3.processors.PublishProcessor
import kotlinx.coroutines.reactive.asFlow

class RxBus2 private constructor() {
	companion object {
		/**
		 * Holds up to 128 undelivered events per subscriber. On overflow it drops the oldest event
		 * and reports the overflow, so a slow consumer loses events instead of failing.
		 */
		private fun PublishProcessor<Any>.bufferBus(): Flowable<Any> {
			return this.onBackpressureBuffer(
				128,
				{ reportBackpressureError() },
				BackpressureOverflowStrategy.DROP_OLDEST
			)
		}

		private fun reportBackpressureError() {
			FirebaseCrashlytics.getInstance().recordException(
				FirebaseTrackingError(
					FirebaseTrackingError.Type.RxBus,
					MissingBackpressureException()
				)
			)
		}

		private val bus: PublishProcessor<Any> = PublishProcessor.create()

		/**
		 * Each Flow collector subscribes anew and gets its own buffer.
		 */
		val busFlowable = bus.bufferBus()
			.asFlow()

		fun post(obj: Any) = try {
			bus.onNext(obj)
		} catch (e: MissingBackpressureException) {
			FirebaseCrashlytics.getInstance().recordException(e)
		}

		fun subscribe(onNext: (Any) -> Unit) =
			bus.bufferBus().observeOn(AndroidSchedulers.mainThread()).subscribe(onNext)
	}
}
