/*
 * Subscribes to a Completable with handlers set by chained calls: onComplete and onError store optional
 * handlers, and subscribe comes last. The stored handlers are read when an event fires, not when
 * subscribe is called. On success the given function runs and then the completion handler; an
 * error becomes a ChannelError for the error handler, is logged, and then the completion handler
 * runs.
 */
package app.valratra

import app.util2.Logger2
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CompletableCallbackBuilder internal constructor(
    private val completable: Completable
) {
    private var onCompleteFunction: (() -> Unit)? = null
    private var onErrorFunction: ((ChannelError) -> Unit)? = null
    private var onSuccessFunction: (() -> Unit)? = null

    fun subscribe(
        onSuccessFunction: () -> Unit = { /* no_op */ }
    ): Disposable {
        this.onSuccessFunction = onSuccessFunction
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { onSuccessFunction.invoke(); onCompleteFunction?.invoke() },
            { error: Throwable -> runCatching {
                // runCatching swallows a throw from newInstance, the error handler or logging; if
                // the error handler throws, logging is skipped but onCompleteFunction still runs.
                val channelError = ChannelError.newInstance(error)
                onErrorFunction?.invoke(channelError)
                Logger2.error(error.message ?: "")
            }; onCompleteFunction?.invoke() },
        )
    }


    fun onComplete(onCompleteFunction: () -> Unit): CompletableCallbackBuilder = this.apply {
        this.onCompleteFunction = onCompleteFunction
    }

    fun onError(onErrorFunction: (ChannelError) -> Unit): CompletableCallbackBuilder = this.apply {
        this.onErrorFunction = onErrorFunction
    }

}
