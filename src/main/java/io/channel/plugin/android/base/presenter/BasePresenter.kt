/*
 * Base of the plug-in's presenters: it holds the binders bound to it and a coroutine scope, in which
 * it launches its work, and release ends both.
 */
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController
import io.channel.plugin.android.base.contract.BasePresenterContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal abstract class BasePresenter : BasePresenterContract, BinderController, CoroutineScope {

    private val binderCollection = BinderCollection()

    protected val presenterScope = PresenterScope()

    override val coroutineContext: CoroutineContext
        get() = presenterScope.coroutineContext

    override fun getBinderCollection(): BinderCollection = binderCollection

    override fun release() {
        unbindAll()
        presenterScope.cancel()
    }
}
