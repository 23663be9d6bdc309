/*
 * Subscribes to a Single with handlers set by chained calls, passing the success and error lambdas to
 * s after u and o. A value goes to the success function and then to the completion handler. An
 * error is wrapped as ChannelError, given to the error handler and logged inside runCatching, and
 * the completion handler runs afterwards in both cases.
 */
package app.valratra

import app.util2.Logger2
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SingleCallbackBuilder<E : Any> internal constructor(
    private val single: Single<E>
) {
    private var onCompleteFunction: (() -> Unit)? = null
    private var onErrorFunction: ((ChannelError) -> Unit)? = null
    private var onSuccessFunction: ((E) -> Unit)? = null

    fun subscribe(
        onSuccessFunction: (E) -> Unit
    ): Disposable {
        this.onSuccessFunction = onSuccessFunction
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { value -> onSuccessFunction.invoke(value); onCompleteFunction?.invoke() },
            { error: Throwable -> runCatching {
                val channelError = ChannelError.newInstance(error)
                onErrorFunction?.invoke(channelError)
                Logger2.error(error.message ?: "")
            }; onCompleteFunction?.invoke() } )
    }


    /**
     * The presenters call subscribe under these names too.
     */
    fun onSuccess(onSuccessFunction: (E) -> Unit): Disposable = subscribe(onSuccessFunction)

    fun subscribeSingle(onSuccessFunction: (E) -> Unit): Disposable = subscribe(onSuccessFunction)

    fun onComplete(onCompleteFunction: () -> Unit): SingleCallbackBuilder<E> = this.apply {
        this.onCompleteFunction = onCompleteFunction
    }

    fun onError(onErrorFunction: (ChannelError) -> Unit): SingleCallbackBuilder<E> = this.apply {
        this.onErrorFunction = onErrorFunction
    }

}
