/*
 * The device permissions a meet asks for, each with the manifest permission it stands for, and
 * whether the system wants a rationale shown before the mic is asked for again.
 */
package permission

import android.Manifest
import android.content.Context
import androidx.core.app.ActivityCompat
import app.extensions.findActivity

enum class PermissionType(val permission: String) {
    Mic(Manifest.permission.RECORD_AUDIO),
}

/**
 * The manifest permission to request for the given type.
 */
fun permissionRationale(type: PermissionType): String = type.permission

/**
 * False when the context belongs to no activity, as the system has nothing to show then.
 */
fun shouldShowRationale(context: Context): Boolean {
    val activity = context.findActivity() ?: return false
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, PermissionType.Mic.permission)
}
