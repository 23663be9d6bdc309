/*
 * Finds every generated view binding class in two packages by listing their classpath directories.
 * It then calls each class's static inflate(LayoutInflater) and collects every failure with its
 * root cause, so one run reports all broken layouts at once.
 */
package com.dordavel.channel.desk.android.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.dordavel.channel.desk.android.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each view binding in the build inflates its layout and finds every view that it binds. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Directory paths in the form the class loader uses for resources, one per package searched.
     */
    private val packages = listOf(
        "com/dordavel/channel/desk/android/databinding",
        "com/dordavel/channel/plugin/android/databinding",
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // getResources returns each classpath root that holds the directory, and only roots that
        // are folders on disk can be listed; distinct drops classes found twice, and classes
        // without a one-argument inflate are skipped.
        val bindings = packages.flatMap { dir ->
            javaClass.classLoader!!.getResources(dir).toList().flatMap { url ->
                File(url.toURI()).list().orEmpty().filter { it.endsWith("Binding.class") }
                    .map { Class.forName(dir.replace('/', '.') + "." + it.removeSuffix(".class")) }
            }
        }.distinct().mapNotNull { cls -> runCatching { cls.getMethod("inflate", LayoutInflater::class.java) }.getOrNull() }

        val failures = bindings.mapNotNull { inflate ->
            runCatching { inflate.invoke(null, inflater) }.exceptionOrNull()
                ?.let { e -> "${inflate.declaringClass.simpleName}: ${generateSequence(e) { it.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failures)
        // Guards against passing when no binding was found at all.
        assert(bindings.isNotEmpty())
    }
}
