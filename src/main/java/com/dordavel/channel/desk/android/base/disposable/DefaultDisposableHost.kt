/*
 * Standalone DisposableHost with empty collections, for holders that are not views; each method
 * forwards to DisposableHostHelper. It has no dispose-all method of its own, so final teardown
 * goes through DisposableHostHelper.disposeAllDisposables.
 */
package com.dordavel.channel.desk.android.base.disposable

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap

class DefaultDisposableHost: DisposableHost {
    override val keyDisposables: HashMap<Action, Disposable> = HashMap()
    override val disposables: CompositeDisposable = CompositeDisposable()
    override val multipleDisposables: HashMap<MultipleBindAction, CompositeDisposable> =
        HashMap()

    override fun addDisposable(disposable: Disposable) {
        DisposableHost.DisposableHostHelper.addDisposable(this, disposable)
    }

    /**
     * Disposes and replaces any earlier disposable stored under the same action before keeping the
     * new one.
     */
    override fun addKeyDisposable(disposable: Disposable, action: Action) {
        DisposableHost.DisposableHostHelper.addKeyDisposable(this, disposable, action)
    }

    override fun clearAll() {
        DisposableHost.DisposableHostHelper.clearAllDisposables(this)
    }

    override fun disposeKeys(vararg actions: Action) {
        DisposableHost.DisposableHostHelper.disposeKeys(this, *actions)
    }
}
