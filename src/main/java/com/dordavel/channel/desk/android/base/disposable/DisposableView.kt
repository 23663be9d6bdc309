/*
 * View base class that holds its subscriptions as a DisposableHost and forwards every operation to
 * DisposableHostHelper. It disposes all of them when it leaves the window, unless a subclass turns
 * that off.
 */
package com.dordavel.channel.desk.android.base.disposable

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap
import androidx.viewbinding.ViewBinding

/**
 * BaseView which implements [DisposableHost] and disposes itself on detach
 */
abstract class DisposableView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<T>(context, attrs, defStyleAttr), DisposableHost {
    final override val keyDisposables: HashMap<Action, Disposable> = HashMap()
    final override val disposables = CompositeDisposable()
    final override val multipleDisposables =
        HashMap<MultipleBindAction, CompositeDisposable>()

    /**
     * Subclasses can return false to keep subscriptions alive across detach and reattach; clearAll
     * then remains the manual way to release them.
     */
    protected open val disposeOnDetach: Boolean = true

    /**
     * Disposes all disposables held by this view
     */
    open fun disposeAll() {
        // Unlike clearAll, this also disposes the main composite instead of only clearing it.
        DisposableHost.DisposableHostHelper.disposeAllDisposables(this)
    }

    override fun addDisposable(disposable: Disposable) {
        DisposableHost.DisposableHostHelper.addDisposable(this, disposable)
    }

    override fun addKeyDisposable(disposable: Disposable, action: Action) {
        DisposableHost.DisposableHostHelper.addKeyDisposable(this, disposable, action)
    }

    override fun clearAll() {
        DisposableHost.DisposableHostHelper.clearAllDisposables(this)
    }

    override fun disposeKeys(vararg actions: Action) {
        DisposableHost.DisposableHostHelper.disposeKeys(this, *actions)
    }

    /**
     * Once disposeAll has run, the shared composite is disposed, so addKeyDisposable no longer
     * stores new keyed disposables on this view.
     */
    override fun onDetachedFromWindow() {
        if (disposeOnDetach) {
            disposeAll()
        }
        super.onDetachedFromWindow()
    }
}
