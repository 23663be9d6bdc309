/*
 * The device permissions the app asks for, each with the manifest permission it stands for,
 * whether contacts may be read, and whether the system wants a rationale shown before the mic is
 * asked for again.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.extensions.findActivity

enum class PermissionType(val permission: String) {
    Mic(Manifest.permission.RECORD_AUDIO),
    Contact(Manifest.permission.READ_CONTACTS),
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

/**
 * Whether the user has let the app read the device's contacts.
 */
fun isContactsPermissionGranted(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, PermissionType.Contact.permission) == PackageManager.PERMISSION_GRANTED
