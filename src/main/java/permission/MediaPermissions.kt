/*
 * The device permissions the media picker asks for, and how much of the device's photos and videos
 * the app may read: all of them, only those the user picked (Android 14's partial access), or
 * none.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

enum class Permission {
    Camera,
    ReadMediaImages,
    ReadMediaVideo,
    ReadMediaVisualUserSelected,
}

/**
 * Before Android 13 the media permissions are the one storage read permission.
 */
fun Permission.toManifestPermission(): String = when (this) {
    Permission.Camera -> Manifest.permission.CAMERA
    Permission.ReadMediaImages ->
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    Permission.ReadMediaVideo ->
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
    Permission.ReadMediaVisualUserSelected ->
        if (Build.VERSION.SDK_INT >= 34) Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED else Manifest.permission.READ_EXTERNAL_STORAGE
}

enum class MediaAccess {
    Allowed,
    Partial,
    Denied;

    fun isAllowed(): Boolean = this == Allowed

    fun isPartial(): Boolean = this == Partial

    fun isDenied(): Boolean = this == Denied
}

object PermissionHelper {
    fun checkPermission(context: Context): MediaAccess {
        fun granted(permission: Permission) =
            ContextCompat.checkSelfPermission(context, permission.toManifestPermission()) == PackageManager.PERMISSION_GRANTED

        return when {
            granted(Permission.ReadMediaImages) -> MediaAccess.Allowed
            Build.VERSION.SDK_INT >= 34 && granted(Permission.ReadMediaVisualUserSelected) -> MediaAccess.Partial
            else -> MediaAccess.Denied
        }
    }
}
