/*
 * Gives Completable, Flowable, Maybe and Single extension entry points that each build a fresh callback builder. The
 * subscribe variants subscribe at once with no error or completion handler, so a failure reaches
 * no caller handler and only the logging step. The onComplete and onError variants return the
 * builder with one handler set, so the caller chains the other and ends with subscribe.
 */
package app.valratra

import com.dordavel.channel.desk.android.model.error.ChannelError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Defaults to a no-op, so a bare call just subscribes.
 */
fun Completable.subscribeCompletable(
    onSuccessFunction: () -> Unit = { /* no_op */ }
): Disposable {
    return CompletableCallbackBuilder(this).subscribe(onSuccessFunction)
}

fun <E : Any> Flowable<E>.subscribeFlowable(
    onSuccessFunction: (E) -> Unit = { /* no_op */ }
): Disposable {
    return FlowableCallbackBuilder(this).subscribe(onSuccessFunction)
}

/**
 * Unlike the Completable and Flowable versions, the Maybe and Single versions require a success
 * function.
 */
fun <E : Any> Maybe<E>.subscribeMaybe(
    onSuccessFunction: (E?) -> Unit
): Disposable {
    return MaybeCallbackBuilder(this).subscribe(onSuccessFunction)
}

fun <E : Any> Single<E>.subscribeSingle(
    onSuccessFunction: (E) -> Unit
): Disposable {
    return SingleCallbackBuilder(this).subscribe(onSuccessFunction)
}


fun Completable.onCompleteCompletable(
    onCompleteFunction: () -> Unit
) : CompletableCallbackBuilder {
    return CompletableCallbackBuilder(this).onComplete(onCompleteFunction)
}

fun <E : Any> Flowable<E>.onCompleteFlowable(
    onCompleteFunction: () -> Unit
) : FlowableCallbackBuilder<E> {
    return FlowableCallbackBuilder(this).onComplete(onCompleteFunction)
}

fun <E : Any> Maybe<E>.onCompleteMaybe(
    onCompleteFunction: () -> Unit
) : MaybeCallbackBuilder<E> {
    return MaybeCallbackBuilder(this).onComplete(onCompleteFunction)
}

fun <E : Any> Single<E>.onCompleteSingle(
    onCompleteFunction: () -> Unit
) : SingleCallbackBuilder<E> {
    return SingleCallbackBuilder(this).onComplete(onCompleteFunction)
}


fun Completable.onErrorCompletable(
    onErrorFunction: (ChannelError) -> Unit
): CompletableCallbackBuilder {
    return CompletableCallbackBuilder(this).onError(onErrorFunction)
}

fun <E : Any> Flowable<E>.onErrorFlowable(
    onErrorFunction: (ChannelError) -> Unit
): FlowableCallbackBuilder<E> {
    return FlowableCallbackBuilder(this).onError(onErrorFunction)
}

fun <E : Any> Maybe<E>.onErrorMaybe(
    onErrorFunction: (ChannelError) -> Unit
): MaybeCallbackBuilder<E> {
    return MaybeCallbackBuilder(this).onError(onErrorFunction)
}

/**
 * Each call makes a new builder, so handlers must go on the returned one: calling onErrorSingle
 * and then subscribeSingle separately on the same Single subscribes without the error handler.
 */
fun <E : Any> Single<E>.onErrorSingle(
    onErrorFunction: (ChannelError) -> Unit
): SingleCallbackBuilder<E> {
    return SingleCallbackBuilder(this).onError(onErrorFunction)
}
