/*
 * A bottom sheet whose content is a ViewBinding type found from the subclass's generic parameters
 * and inflated by reflection, then added full width to the content area.
 */
package dialog.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util2.ClassUtils
import androidx.viewbinding.ViewBinding

open class CustomViewBottomSheelDialog<T : ViewBinding, E : CustomViewBottomSheelDialog<*, E>>(
	context: Context,
) : BaseBottomSheetDialog2<E>(context) {

	companion object {

		private fun inflateBinding(
			dialog: CustomViewBottomSheelDialog<*, *>,
			context: Context,
		): ViewBinding {
			// Throws if no ViewBinding class resolves; the class must have a static
			// inflate(LayoutInflater) method.
			val bindingClass = ClassUtils.resolveGenericClass(dialog::class.java, ViewBinding::class.java)!!
			val method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
			return method.invoke(null, LayoutInflater.from(context)) as ViewBinding
		}
	}

	/**
	 * Lazy so binding always returns the one instance that init added.
	 */
	private val bindingLazy = lazy {
		inflateBinding(this, context)
	}

	init {
		binding.root.layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT,
		)
		addContentView(binding.root)
	}

	val binding: T
		get() {
			@Suppress("UNCHECKED_CAST")
			return bindingLazy.value as T
		}
}
