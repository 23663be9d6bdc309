/*
 * Activity and Compose helpers for edge-to-edge windows, for launching intents that return a
 * result, and for padding a Compose node so content stays clear of both the keyboard and the
 * navigation bar.
 */
package app.extensions

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun ComponentActivity.setupEdgeToEdge() {
    enableEdgeToEdge()
    // Turns off the contrast scrim the system may draw behind the navigation bar, so edge-to-edge
    // content shows through it.
    window.isNavigationBarContrastEnforced = false
}

/**
 * Like registerForActivityResult, this must run before the activity is started, such as at field
 * init or in onCreate. The returned launcher starts an Intent and passes the resulting
 * ActivityResult to onResult.
 */
fun ComponentActivity.registerActivityResult(onResult: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> = registerForActivityResult(
    contract = ActivityResultContracts.StartActivityForResult(),
    callback = onResult
)

/**
 * IME (Keyboard) 표시될 때도 고려하여 Padding 제공
 */
@Composable
fun Modifier.safeImePadding() = this.then(
    Modifier.windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars))
)

/**
 * registerActivityResult under the name the screens call it by: registered at field init, the
 * launcher passes each ActivityResult to onResult.
 */
fun ComponentActivity.registerResultLauncher(onResult: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerActivityResult(onResult)

fun ComponentActivity.registerForResult(onResult: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerActivityResult(onResult)
