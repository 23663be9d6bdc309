/*
 * Registers a callback that turns a VMF into an ViewModel, either directly on a MutableCreationExtras or on a new MutableCreationExtras
 * wrapped around an CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * The cast to VMF is unchecked because VMF is erased, so the stored lambda must be given a VMF, or
 * callback fails when it uses the value.
 */
@Suppress("UNCHECKED_CAST")
fun <VMF> MutableCreationExtras.addInitializer(
    callback: (VMF) -> ViewModel,
): CreationExtras = apply {
    // The stored callback receives the factory untyped and hands it on as VMF
    set(HiltViewModelFactory.CREATION_CALLBACK_KEY, { factory: Any? ->
        callback.invoke(factory as VMF)
    })
}

fun <VMF> CreationExtras.addInitializerFromExtras(
    callback: (VMF) -> ViewModel,
): CreationExtras {
    // Returns the new MutableCreationExtras, not this CreationExtras.
    return MutableCreationExtras(this).addInitializer(callback)
}
