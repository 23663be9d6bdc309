/*
 * Subscribes to an Flowable with the same chained handler setup as the other builders, after passing it
 * through A, P and y. The success function and then the completion handler run once per emitted
 * value, so completion is not a one-time end signal: three values give three success calls and
 * three completion calls.
 */
package app.valratra

import app.util2.Logger2
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FlowableCallbackBuilder<E : Any> internal constructor(
    private val flowable: Flowable<E>
) {
    private var onCompleteFunction: (() -> Unit)? = null
    private var onErrorFunction: ((ChannelError) -> Unit)? = null
    private var onNextFunction: ((E) -> Unit)? = null

    fun subscribe(
        onSuccessFunction: (E) -> Unit
    ): Disposable {
        this.onNextFunction = onSuccessFunction
        return flowable.onBackpressureLatest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { value ->  onSuccessFunction.invoke(value); onCompleteFunction?.invoke() },
            { error: Throwable -> runCatching {
                // As in the other builders, any throw here is swallowed, so onCompleteFunction
                // still runs.
                val channelError = ChannelError.newInstance(error)
                onErrorFunction?.invoke(channelError)
                Logger2.error(error.message ?: "")
            }; onCompleteFunction?.invoke() },
        )
    }

    /**
     * The presenters call subscribe under this name too.
     */
    fun subscribeFlowable(onNextFunction: (E) -> Unit): Disposable = subscribe(onNextFunction)

    fun onComplete(onCompleteFunction: () -> Unit): FlowableCallbackBuilder<E> = this.apply {
        this.onCompleteFunction = onCompleteFunction
    }

    fun onError(onErrorFunction: (ChannelError) -> Unit): FlowableCallbackBuilder<E> = this.apply {
        this.onErrorFunction = onErrorFunction
    }

}
