/*
 * Subscribes to a Maybe with handlers set by chained calls, passing three lambdas to i: one for a
 * value, one for an error, and one for completion without a value. Both the value case and the
 * empty case go to the same success function, with null for empty, followed by the completion
 * handler. Errors are wrapped as ChannelError, sent to the error handler and logged, and then
 * completion runs.
 */
package app.valratra

import app.util2.Logger2
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MaybeCallbackBuilder<E : Any> internal constructor(
    private val maybe: Maybe<E>
) {
    private var onCompleteFunction: (() -> Unit)? = null
    private var onErrorFunction: ((ChannelError) -> Unit)? = null
    private var onSuccessFunction: ((E?) -> Unit)? = null

    fun subscribe(
        onSuccessFunction: (E?) -> Unit
    ): Disposable {
        this.onSuccessFunction = onSuccessFunction
        // If E is nullable, a null value and an empty result look the same to onSuccessFunction.
        return maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { value -> onSuccessFunction.invoke(value); onCompleteFunction?.invoke() },
            { error: Throwable -> runCatching {
                val channelError = ChannelError.newInstance(error)
                onErrorFunction?.invoke(channelError)
                Logger2.error(error.message ?: "")
            }; onCompleteFunction?.invoke() },
            // Completed without a value
            { onSuccessFunction.invoke(null); onCompleteFunction?.invoke() },
        )
    }


    fun onComplete(onCompleteFunction: () -> Unit): MaybeCallbackBuilder<E> = this.apply {
        this.onCompleteFunction = onCompleteFunction
    }

    fun onError(onErrorFunction: (ChannelError) -> Unit): MaybeCallbackBuilder<E> = this.apply {
        this.onErrorFunction = onErrorFunction
    }

}
