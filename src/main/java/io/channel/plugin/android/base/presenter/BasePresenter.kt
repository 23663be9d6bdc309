/*
 * Base of the plug-in's presenters: it holds the binders bound to it and a coroutine scope, and
 * release ends both.
 */
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController
import io.channel.plugin.android.base.contract.BasePresenterContract
import kotlinx.coroutines.cancel

internal abstract class BasePresenter : BasePresenterContract, BinderController {

    private val binderCollection = BinderCollection()

    protected val presenterScope = PresenterScope()

    override fun getBinderCollection(): BinderCollection = binderCollection

    override fun release() {
        unbindAll()
        presenterScope.cancel()
    }
}
