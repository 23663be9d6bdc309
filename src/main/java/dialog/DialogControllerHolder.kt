/*
 * Exposes one file-level holder for DialogController, and getController returns that same object
 * on every call.
 */
@file:JvmName("DialogControllerHolder")

package dialog

import compose.runtime.m0_2
import compose.runtime.m3_2

// Fails until a DialogController instance is provided.
private val controller: m3_2<DialogController> = m0_2.j {
    throw IllegalStateException("No instance for DialogController")
}

fun getController(): m3_2<DialogController> = controller
