/*
 * FrameLayout base class that inflates the view binding named by its generic type into itself
 * during construction. Afterwards it sends child additions through addChildToRoot and reports
 * orientation changes to subclasses.
 */
package com.dordavel.channel.desk.android.base.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util2.ClassUtils
import androidx.viewbinding.ViewBinding

/**
 * [View] which takes advantage of [ViewBinding] and adds boilerplate optimizations
 */
abstract class BaseComponent<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Provides access to the raw [ViewBinding] instance
     */
    val binding: T

    /**
     * Stays false while the binding inflates in init, so the inflater's own addView calls take the
     * plain FrameLayout path. Only afterwards is addView routed to addChildToRoot.
     */
    private var bindingReady = false
    /**
     * Last orientation seen, seeded from the constructing context and compared in
     * onConfigurationChanged.
     */
    private var orientation = context.resources.configuration.orientation

    init {
        val generic =
            ClassUtils.resolveGenericClass(this::class.java, ViewBinding::class.java)

        @Suppress("UNCHECKED_CAST")
        this.binding = generic!!.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(context),
            this,
            true
        ) as T
        bindingReady = true
    }

    /**
     * Override this instead of [addView]
     */
    open fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, -1, params)
    }

    /**
     * Callback that gets called when orientation changes after init
     */
    open fun onOrientationChanged() {}

    /**
     * After init the index is dropped and a null child is ignored. The default addChildToRoot
     * appends at index -1.
     */
    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams) {
        if (!bindingReady) return super.addView(child, index, params)
        child?.let { addChildToRoot(it, params) }
    }

    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The callback fires before the stored orientation is updated. A portrait-to-landscape
        // change triggers it once; a later change that stays landscape does not.
        if (newConfig != null && orientation != newConfig.orientation) {
            onOrientationChanged()
            orientation = newConfig.orientation
        }
    }
}
