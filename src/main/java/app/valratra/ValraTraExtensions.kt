/*
 * Gives c_2, h_2, j_2 and u_2 extension entry points that each build a fresh callback builder. The
 * subscribe variants subscribe at once with no error or completion handler, so a failure reaches
 * no caller handler and only the logging step. The onComplete and onError variants return the
 * builder with one handler set, so the caller chains the other and ends with subscribe.
 */
package app.valratra

import com.dordavel.channel.desk.android.model.error.ChannelError
import iv0.c_2
import iv0.h_2
import iv0.j_2
import iv0.u_2
import lv0.b_2

/**
 * Defaults to a no-op, so a bare call just subscribes.
 */
fun c_2.subscribeCompletable(
    onSuccessFunction: () -> Unit = { /* no_op */ }
): b_2 {
    return CompletableCallbackBuilder(this).subscribe(onSuccessFunction)
}

fun <E> h_2<E>.subscribeFlowable(
    onSuccessFunction: (E) -> Unit = { /* no_op */ }
): b_2 {
    return FlowableCallbackBuilder(this).subscribe(onSuccessFunction)
}

/**
 * Unlike the Completable and Flowable versions, the Maybe and Single versions require a success
 * function.
 */
fun <E> j_2<E>.subscribeMaybe(
    onSuccessFunction: (E?) -> Unit
): b_2 {
    return MaybeCallbackBuilder(this).subscribe(onSuccessFunction)
}

fun <E> u_2<E>.subscribeSingle(
    onSuccessFunction: (E) -> Unit
): b_2 {
    return SingleCallbackBuilder(this).subscribe(onSuccessFunction)
}


fun c_2.onCompleteCompletable(
    onCompleteFunction: () -> Unit
) : CompletableCallbackBuilder {
    return CompletableCallbackBuilder(this).onComplete(onCompleteFunction)
}

fun <E> h_2<E>.onCompleteFlowable(
    onCompleteFunction: () -> Unit
) : FlowableCallbackBuilder<E> {
    return FlowableCallbackBuilder(this).onComplete(onCompleteFunction)
}

fun <E> j_2<E>.onCompleteMaybe(
    onCompleteFunction: () -> Unit
) : MaybeCallbackBuilder<E> {
    return MaybeCallbackBuilder(this).onComplete(onCompleteFunction)
}

fun <E> u_2<E>.onCompleteSingle(
    onCompleteFunction: () -> Unit
) : SingleCallbackBuilder<E> {
    return SingleCallbackBuilder(this).onComplete(onCompleteFunction)
}


fun c_2.onErrorCompletable(
    onErrorFunction: (ChannelError) -> Unit
): CompletableCallbackBuilder {
    return CompletableCallbackBuilder(this).onError(onErrorFunction)
}

fun <E> h_2<E>.onErrorFlowable(
    onErrorFunction: (ChannelError) -> Unit
): FlowableCallbackBuilder<E> {
    return FlowableCallbackBuilder(this).onError(onErrorFunction)
}

fun <E> j_2<E>.onErrorMaybe(
    onErrorFunction: (ChannelError) -> Unit
): MaybeCallbackBuilder<E> {
    return MaybeCallbackBuilder(this).onError(onErrorFunction)
}

/**
 * Each call makes a new builder, so handlers must go on the returned one: calling onErrorSingle
 * and then subscribeSingle separately on the same u_2 subscribes without the error handler.
 */
fun <E> u_2<E>.onErrorSingle(
    onErrorFunction: (ChannelError) -> Unit
): SingleCallbackBuilder<E> {
    return SingleCallbackBuilder(this).onError(onErrorFunction)
}
