/*
 * Base of the plug-in's views that inflate a view binding: initBinding makes the binding once, when
 * the view is built, and binding hands it out. The view holds what is bound to it; bindingLifecycle
 * tells whether that ends when the view leaves the window or with the activity that hosts it.
 */
package io.channel.plugin.android.base.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController
import com.dordavel.channel.plugin.android.bind.BinderControllerInterface
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.view.base.ChFrameLayout

abstract class BaseView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr), BinderController {

    val binding: T by lazy { initBinding() }

    open val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.ACTIVITY

    private val binderCollection = BinderCollection()

    init {
        // Made here, so subclasses read binding from their own init blocks.
        binding
    }

    abstract fun initBinding(): T

    override fun getBinderCollection(): BinderCollection = binderCollection

    override fun bind(binder: Binder?) {
        binder ?: return
        activityBinderController()?.bind(binder) ?: binderCollection.bind(binder)
    }

    override fun bind(binder: Binder?, action: BindAction?) {
        binder ?: return
        activityBinderController()?.bind(binder, action) ?: binderCollection.bind(binder, action)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (bindingLifecycle == BindingLifecycle.VIEW) {
            binderCollection.unbindAll()
        }
    }

    private fun activityBinderController(): BinderControllerInterface? {
        if (bindingLifecycle != BindingLifecycle.ACTIVITY) return null
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is BinderControllerInterface) return current
            current = current.baseContext
        }
        return null
    }
}
