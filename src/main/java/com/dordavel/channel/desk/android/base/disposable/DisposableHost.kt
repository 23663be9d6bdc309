/*
 * Defines a holder for three groups of disposables, with helper logic that implementers delegate
 * to. The groups are a plain composite, a map keyed by Action and a map of composites keyed by
 * MultipleBindAction. Keyed entries allow only one live disposable per action, and clearing
 * differs from disposing only in how the plain composite is ended.
 */
package com.dordavel.channel.desk.android.base.disposable

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap

interface DisposableHost {
    /**
     * Map keeping track of disposable types.
     * Add/Remove from this map for just-in-time disposables
     */
    val keyDisposables: HashMap<Action, Disposable>

    /**
     * [CompositeDisposable] keeping track of all disposables added.
     * This only gets disposed when DisposableHost instance is disposed
     */
    val disposables: CompositeDisposable

    /**
     * Map keeping track of disposables grouped by [MultipleBindAction]
     */
    val multipleDisposables: HashMap<MultipleBindAction, CompositeDisposable>

    fun addDisposable(disposable: Disposable) = DisposableHostHelper.addDisposable(this, disposable)
    fun addKeyDisposable(disposable: Disposable, action: Action) =
        DisposableHostHelper.addKeyDisposable(this, disposable, action)

    fun clearAll() = DisposableHostHelper.clearAllDisposables(this)
    fun disposeKeys(vararg actions: Action) = DisposableHostHelper.disposeKeys(this, *actions)
    fun disposeAllDisposables() = DisposableHostHelper.disposeAllDisposables(this)
    fun isKeyActive(action: Action) = DisposableHostHelper.isKeyActive(this, action)

    object DisposableHostHelper {
        private fun isDisposed(host: DisposableHost) = host.disposables.isDisposed

        fun addDisposable(host: DisposableHost, disposable: Disposable) {
            host.disposables.add(disposable)
        }

        fun addKeyDisposable(
            host: DisposableHost,
            disposable: Disposable,
            action: Action
        ) {
            // Any earlier disposable for the same action is disposed first, so registering twice
            // under one key leaves only the newest one active.
            host.disposeKeys(action)

            // If the host's composite is already disposed, the new disposable is disposed instead
            // of being put in the map.
            if (!isDisposed(host)) {
                host.keyDisposables[action] = disposable
            } else {
                disposable.dispose()
            }
        }

        // Removing before disposing means an action with no entry is skipped and each entry is
        // disposed at most once.
        fun disposeKeys(host: DisposableHost, vararg actions: Action) {
            actions.forEach { action ->
                host.keyDisposables.remove(action)?.let { disposable ->
                    disposable.dispose()
                }
            }
        }

        fun clearAllDisposables(host: DisposableHost) {
            host.keyDisposables.values.forEach {
                it.dispose()
            }
            host.keyDisposables.clear()

            host.multipleDisposables.values.forEach {
                it.dispose()
            }
            host.multipleDisposables.clear()
            // Clears rather than disposes the plain composite; disposeAllDisposables below is the
            // variant that disposes it.
            host.disposables.clear()
        }

        @Deprecated("Use clearAll()")
        fun clearDisposables(host: DisposableHost) {
            host.clearAll()
        }

        fun disposeAllDisposables(host: DisposableHost) {
            host.keyDisposables.values.forEach {
                it.dispose()
            }
            host.keyDisposables.clear()
            host.multipleDisposables.values.forEach {
                it.dispose()
            }
            host.multipleDisposables.clear()
            host.disposables.dispose()
        }

        fun isKeyActive(host: DisposableHost, action: Action): Boolean {
            val disposable = host.keyDisposables[action]
            // False both for an action never registered and for one whose disposable has since
            // been disposed.
            return (disposable != null && !disposable.isDisposed)
        }
    }
}
