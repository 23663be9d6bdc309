/*
 * Card base class that inflates, by reflection, the view binding named by its generic type and
 * attaches it as the card's child, with the background colour taken from resources. Inflation is
 * lazy: nothing is inflated until binding is first read.
 */
package com.dordavel.channel.desk.android.base.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.resources.ResourceIds
import app.util2.ClassUtils
import app.util2.ResUtils2
import androidx.viewbinding.ViewBinding

abstract class BaseCardView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    companion object {
        private fun <T : ViewBinding> inflateBinding(view: BaseCardView<*>, context: Context): T {
            val generic =
                ClassUtils.resolveGenericClass(view::class.java, ViewBinding::class.java)

            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with attach
            // set to true, so the layout becomes this card's child. The !! throws if no binding
            // class was resolved.
            @Suppress("UNCHECKED_CAST")
            return (generic!!.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(
                null,
                LayoutInflater.from(context),
                view,
                true
            ) as T)
        }
    }

    private val bindingDelegate = lazy {
        inflateBinding<T>(this, context)
    }

    init {
        setCardBackgroundColor(ResUtils2.getColor(context, ResourceIds.cardBackground))
    }

    val binding: T by bindingDelegate
}
