/*
 * Registers a callback that turns a VMF into an x0_2, either directly on a b_2 or on a new b_2
 * wrapped around an a_2.
 */
package app.viewmodel

import androidx.lifecycle.x0_2
import lifecycle.extras.a_2
import lifecycle.extras.b_2
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * The cast to VMF is unchecked because VMF is erased, so the stored lambda must be given a VMF, or
 * callback fails when it uses the value.
 */
@Suppress("UNCHECKED_CAST")
fun <VMF> b_2.addInitializer(
    callback: (VMF) -> x0_2,
): a_2 = apply {
    // The stored callback receives the factory untyped and hands it on as VMF
    c(HiltViewModelFactory.CREATION_CALLBACK_KEY, { factory: Any? ->
        callback.invoke(factory as VMF)
    })
}

fun <VMF> a_2.addInitializerFromExtras(
    callback: (VMF) -> x0_2,
): a_2 {
    // Returns the new b_2, not this a_2.
    return b_2(this).addInitializer(callback)
}
