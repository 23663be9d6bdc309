/*
 * Launches system activities for camera capture, dialing, email, URLs and the store listing, and
 * updates badge counts. createImageFile records each new camera output file in capturedFile before
 * the capture starts, so it stays readable after the capture activity returns. Most launchers
 * swallow a missing handling activity instead of failing.
 */
package app.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.feature.avatar_picker.AvatarImagePickerActivity
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import me.leolin.shortcutbadger.ShortcutBadger
import kotlin.math.max
import androidx.activity.result.ActivityResultLauncher

/**
 * Intent utilities and the file last created for a camera capture.
 */
class IntentUtils2 {
    companion object actions {
        /**
         * capturedFile has a private setter, so this is the public way to replace or clear it.
         */
        fun storeCapturedFile(file: File?) {
            capturedFile = file
        }

        @SuppressLint("SimpleDateFormat")
        private fun createImageFile(context: Context): File? {
            return try {
                // The timestamp is the temp-file prefix, and createTempFile adds a unique suffix.
                // Two captures in the same second therefore still get distinct files in the cache
                // directory.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                File.createTempFile(timeStamp, ".jpg", context.cacheDir)
                    .also { newFile ->
                        storeCapturedFile(newFile)
                    }
            } catch (e: IOException) {
                // An I/O failure returns null and leaves capturedFile unchanged, so the camera
                // launchers start nothing.
                e.printStackTrace()
                null
            }
        }

        fun scanMediaFile(context: Context, file: File?) {
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = Uri.fromFile(file)
                }
            )
        }

        /**
         * Returns false only when no activity handles the market URI, which lets openStoreListing
         * fall back to the web listing.
         */
        private fun openMarketPage(context: Context): Boolean {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                )
                return true
            } catch (e: ActivityNotFoundException) {
                return false
            }
        }

        private fun openPlayStorePage(context: Context) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                )
            } catch (e: ActivityNotFoundException) {
            }
        }

        /**
         * Synchronized on the companion, so one caller's write and its following total read do not
         * interleave with another caller's. The total is the stored count read back, which it
         * clamps at zero and sets it as the launcher badge.
         */
        @Synchronized
        fun updateBadgeCount(count: Int) {
            // Update notification badge count in Preferences
            ChannelDeskPreferences.setFontSize(max(0, count))

            // Update launcher badge with the stored badge count
            val totalCount = max(0, ChannelDeskPreferences.getFontSize())
            ShortcutBadger.applyCount(ChannelDeskApplication.application, totalCount)
        }

        fun launchCamera(activity: Activity) {
            // The capture starts only when some activity resolves the intent; otherwise the file
            // stays created and recorded, but nothing launches. Request code 5010 identifies the
            // result in onActivityResult.
            createImageFile(activity)?.also { file ->
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, FileOpener.toContentUri(file))
                }
                    .takeIf { intent ->
                        intent.resolveActivity(activity.packageManager) != null
                    }
                    ?.let { intent ->
                        activity.startActivityForResult(intent, 5010)
                    }
            }
        }

        /**
         * Follows the same flow as launchCamera, but launches the intent through the receiver instead
         * of using a request code.
         */
        fun ActivityResultLauncher<Intent>.launchCameraWith(context: Context) {
            createImageFile(context)?.also { file ->
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, FileOpener.toContentUri(file))
                }
                    .takeIf { intent ->
                        intent.resolveActivity(context.packageManager) != null
                    }
                    ?.let { intent ->
                        launch(intent)
                    }
            }
        }

        fun openGallery(activity: Activity, requestCode: Int) {
            // When the photo picker is available, this requests one image through
            // IntentBuilder.pickImages; otherwise it opens the app's own single image picker with the
            // same request code.
            if (IntentBuilder.isPhotoPickerAvailable()) {
                IntentBuilder.pickImages(activity, requestCode, 1)
            } else {
                IntentBuilder.forClass(activity, AvatarImagePickerActivity::class.java)
                    .startForResult(requestCode)
            }
        }

        fun dialPhoneNumber(activity: Activity, mobileNumber: String?) {
            // A null number or a device without telephony returns silently. The error toast
            // appears only when formatting yields null.
            if (mobileNumber != null && activity.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                val phoneNumber = TextFormatter.formatPhoneNumber(activity, mobileNumber)
                if (phoneNumber != null) {
                    IntentBuilder.forPhone(activity, phoneNumber).start()
                    return
                }
                Toast.showError(activity)
            }
        }

        fun sendEmail(context: Context, email: String?) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                )
            } catch (e: Exception) {}
        }

        fun openUrl(context: Context, url: String?) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                )
            } catch (e: Exception) {}
        }

        /**
         * Tries the market URI first and opens the web listing only when that fails; the
         * expression evaluates to Unit either way.
         */
        fun openStoreListing(context: Context) =
            openMarketPage(context)
                .takeIf { success ->
                    !success
                }
                ?.let { openPlayStorePage(context) }
                ?: Unit

        var capturedFile: File? = null
            private set
    }
}
