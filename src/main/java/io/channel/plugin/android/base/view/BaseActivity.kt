/*
 * Base of the plug-in's activities that show a view binding: the binding is inflated from the
 * binding class the subclass names and shown inside an ActivityFrameView, under its navigation bar.
 * onActivityCreate sets the screen up; when it returns false the activity finishes. The activity
 * holds what is bound to it until it is destroyed, when its presenter is released too.
 */
package io.channel.plugin.android.base.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.activity.base.ActivityFrameView
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.bind.BinderCollection
import com.dordavel.channel.plugin.android.bind.BinderController
import io.channel.plugin.android.base.contract.BasePresenterContract
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), BinderController,
    OnGlobalNavigationButtonClickListener {

    private val binderCollection = BinderCollection()

    private lateinit var frameView: ActivityFrameView

    lateinit var binding: T
        private set

    open val presenter: BasePresenterContract? = null

    protected abstract fun onActivityCreate(savedInstanceState: Bundle?): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        frameView = ActivityFrameView(this)
        frameView.setContentView(binding.root)
        setContentView(frameView)
        if (!onActivityCreate(savedInstanceState)) {
            finish()
        }
    }

    override fun onDestroy() {
        presenter?.release()
        unbindAll()
        super.onDestroy()
    }

    override fun getBinderCollection(): BinderCollection = binderCollection

    fun showProgress() {
        frameView.showProgress(null)
    }

    fun hideProgress() {
        frameView.hideProgress()
    }

    /**
     * Shows the navigation bar and reports its buttons to onButtonClick.
     */
    fun initNavigation(): GlobalNavigation {
        return frameView.navigation.setButtonClickListener(this)
    }

    override fun onButtonClick(button: GlobalNavigation.Button) {
        when (button) {
            GlobalNavigation.Button.BACK -> onBackPressedDispatcher.onBackPressed()
            GlobalNavigation.Button.EXIT -> finish()
            else -> Unit
        }
    }

    /**
     * The binding class is the ViewBinding type argument that the subclass, or a class between it
     * and BaseActivity, gives its superclass.
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): T {
        var type: Class<*>? = javaClass
        while (type != null) {
            val bindingClass = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
            if (bindingClass != null) {
                return (bindingClass as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as T
            }
            type = type.superclass
        }
        throw IllegalStateException("${javaClass.name} names no view binding")
    }
}
