/*
 * Supplies the three disposable holders that DisposableHost requires, and makes release clear them
 * all through the host's clearAll.
 */
package app.presenter

import base.Releasable
import com.dordavel.channel.desk.android.base.disposable.DisposableHost
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class DisposablePresenter : Releasable, DisposableHost {
    override val keyDisposables: HashMap<Action, Disposable> = HashMap()
    override val disposables: CompositeDisposable = CompositeDisposable()
    override val multipleDisposables: HashMap<MultipleBindAction, CompositeDisposable> = HashMap()

    /**
     * Subclasses that override clearAll also change what release does.
     */
    override fun release() {
        clearAll()
    }
}
