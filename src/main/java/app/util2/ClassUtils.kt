/*
 * Reflection and Compose helpers that find the activity hosting a composition and the concrete
 * class bound to a generic type parameter.
 */
package app.util2

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.lang.reflect.ParameterizedType
import kotlin.NotImplementedError

object ClassUtils {
	@Composable
	fun getActivity(): ComponentActivity {
		var context = LocalContext.current
		if (context is ComponentActivity) return context

		// Unwraps ContextWrapper layers one baseContext at a time. A chain with no activity
		// underneath ends the loop and throws.
		while (context is ContextWrapper) {
			context = context.baseContext
			if (context is ComponentActivity) return context
		}

		throw NotImplementedError("This context is not depend on context activity")
	}

	fun resolveGenericClass(
		targetClass: Class<*>?,
		genericClass: Class<*>,
		rootClass: Class<*> = Any::class.java
	): Class<*>? {
		var clazz = targetClass
		var resolvedClass: Class<*>? = null

		// Walks up the superclass chain, stopping before rootClass. Later matches overwrite
		// earlier ones, so the match nearest rootClass wins, and null means none matched.
		while (clazz != null && clazz != rootClass) {
			clazz.genericSuperclass
				?.takeIf { it is ParameterizedType }
				?.run { this as ParameterizedType }
				?.actualTypeArguments
				?.mapNotNull { it as? Class<*> }
				?.firstOrNull { genericClass.isAssignableFrom(it) }
				?.let { resolvedClass = it }
			clazz = clazz.superclass
		}

		return resolvedClass
	}
}
