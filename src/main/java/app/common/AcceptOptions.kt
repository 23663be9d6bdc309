/*
 * Whether an incoming meet can be accepted with the microphone on: true once the app holds the
 * RECORD_AUDIO permission.
 */
package app.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun acceptOptionsOf(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
