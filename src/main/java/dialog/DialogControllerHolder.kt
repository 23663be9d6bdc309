/*
 * Exposes one file-level holder for DialogController, and getController returns that same object
 * on every call.
 */
@file:JvmName("DialogControllerHolder")

package dialog

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// Fails until a DialogController instance is provided.
internal val LocalDialogController: ProvidableCompositionLocal<DialogController> = staticCompositionLocalOf {
    throw IllegalStateException("No instance for DialogController")
}

internal fun getController(): ProvidableCompositionLocal<DialogController> = LocalDialogController
