/*
 * Supplies the three disposable holders that DisposableHost requires, and makes release clear them
 * all through the host's clearAll.
 */
package app.presenter

import base.Releasable
import com.dordavel.channel.desk.android.base.disposable.DisposableHost
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import lv0.a_2
import lv0.b_2

abstract class DisposablePresenter : Releasable, DisposableHost {
    override val keyDisposables: HashMap<Action, b_2> = HashMap()
    override val disposables: a_2 = a_2()
    override val multipleDisposables: HashMap<MultipleBindAction, a_2> = HashMap()

    /**
     * Subclasses that override clearAll also change what release does.
     */
    override fun release() {
        clearAll()
    }
}
