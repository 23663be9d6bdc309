/*
 * Adds and reads suppressed exceptions through Throwable methods found by reflection, so calls
 * become no-ops or return empty lists when a method is absent. Each open method can be replaced by
 * a subclass, and the nested cache resolves both methods once, on first use.
 */
package app.util.exception

import java.lang.reflect.Method
import strategy.DefaultSuppressedStrategy
import strategy.SuppressedStrategy

internal open class SuppressedExceptionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = ReflectionMethodCache.addSuppressedMethod
        method?.invoke(cause, exception)
    }

    open fun newStrategy(): SuppressedStrategy {
        return DefaultSuppressedStrategy()
    }

    open fun getSuppressed2(exception: Throwable): List<Throwable> {
        val getSuppressedMethod = ReflectionMethodCache.getSuppressedMethod ?: return emptyList()

        // A null return also gives an empty list; otherwise the returned array is wrapped as a
        // List.
        val result = getSuppressedMethod.invoke(exception) ?: return emptyList()
        return (result as Array<Throwable>).asList()
    }

    // Throwable methods looked up once by reflection
    private object ReflectionMethodCache {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods

            // Matches only the overload with one Throwable parameter.
            addSuppressedMethod = methods.find {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }

            getSuppressedMethod = methods.find { it.name == "getSuppressed" }
        }
    }
}
