/*
 * Runs one request for a presenter: the observable is subscribed on the io scheduler and answered
 * on the main thread; call hands the result to its action (callWithoutResult runs its action without
 * it), onError the failure, and onComplete runs after either. call returns a binder that is running until the request has ended, so a presenter
 * can bind it under a BindAction and cancel it by unbinding.
 */
package com.dordavel.channel.plugin.android.network

import com.dordavel.channel.plugin.android.bind.Binder
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ApiCaller<T>(private val observable: Observable<T>) {

    private var errorAction: ((Throwable) -> Unit)? = null
    private var completeAction: (() -> Unit)? = null

    fun onError(action: (Throwable) -> Unit): ApiCaller<T> = apply { errorAction = action }

    fun onComplete(action: () -> Unit): ApiCaller<T> = apply { completeAction = action }

    @JvmOverloads
    fun call(action: (T) -> Unit = {}): Binder {
        val subscription = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> action(result) },
                { error ->
                    errorAction?.invoke(error)
                    completeAction?.invoke()
                },
                { completeAction?.invoke() }
            )

        return object : Binder() {
            override fun isRunning(): Boolean = !subscription.isUnsubscribed

            override fun unbind() {
                if (!subscription.isUnsubscribed) {
                    subscription.unsubscribe()
                }
            }
        }
    }

    fun callWithoutResult(action: () -> Unit): Binder = call { action() }
}
