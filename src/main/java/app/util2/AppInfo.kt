/*
 * Collects the package name, version name, signer hash and APK hash of the running app. The
 * constructor is private, so instances come from AppInfoLoader.load, which reads the PackageInfo
 * with signing certificates and takes the APK hash from RootDetector.
 */
package app.util2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.SigningInfo
import java.security.MessageDigest

class AppInfo private constructor(packageInfo: PackageInfo, val apkHash: String) {
    val packageName: String = packageInfo.packageName ?: ""
    val versionName: String = packageInfo.versionName ?: ""
    val signatureHash: String = computeSignatureHash(packageInfo.signingInfo)

    private fun computeSignatureHash(signingInfo: SigningInfo?): String {
        // Only the first signer is hashed, and missing signing info gives an empty string.
        // Otherwise the 32 SHA-256 bytes become uppercase hex pairs joined by colons.
        val signature = signingInfo?.apkContentsSigners?.getOrNull(0) ?: return ""
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(signature.toByteArray())
        return hashBytes.joinToString(":") { "%02X".format(it) }
    }

    object AppInfoLoader {
        fun load(context: Context): AppInfo {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            val apkHash = RootDetector.computeAppHash(context)
            return AppInfo(packageInfo, apkHash)
        }
    }
}
