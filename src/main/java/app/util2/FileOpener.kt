/*
 * Opens local files or URIs in an external app through ACTION_VIEW intents. openFile first tries a
 * FileProvider content URI for an existing file, typed from its extension. If the file is missing
 * or that attempt fails, it parses the path as a URI and passes it to openUri. openUri chooses the
 * MIME type by scheme: the content resolver for content URIs, the extension lookup otherwise. Both
 * paths rely on a FileProvider registered under the package name plus ".provider".
 */
package app.util2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import org.apache.commons.io.FilenameUtils
import java.io.File

/**
 * 파일이나 URI 를 외부 앱으로 여는 유틸.
 */
class FileOpener {
    companion object {
        fun replaceExtension(fileName: String, newExtension: String): String {
            // Find the position of the last dot in the filename
            val dotIndex = fileName.lastIndexOf(".")
            
            // Only the last dot counts. "a.tar.gz" with "pdf" gives "a.tar.pdf", and "notes" gives
            // "notes.pdf". A leading dot, as in ".env", leaves an empty base and gives ".pdf".
            return if (dotIndex == -1) {
                // If no dot is found, just append the new extension
                "$fileName.$newExtension"
            } else {
                // Replace extension by taking substring before the dot and adding new extension
                val nameWithoutExtension = fileName.substring(0, dotIndex)
                "$nameWithoutExtension.$newExtension"
            }
        }

        fun getMimeTypeFromPath(filename: String?): String? {
            return try {
                val mimeTypeMap = MimeTypeMap.getSingleton()
                // The extension is lowercased, so "PHOTO.JPG" is looked up as "jpg". An unknown
                // extension yields null, and any exception also becomes null, so the intent may
                // carry no type.
                mimeTypeMap.getMimeTypeFromExtension(FilenameUtils.getExtension(filename).lowercase())
            } catch (e: Exception) {
                null
            }
        }

        fun toContentUri(file: File): Uri {
            return FileProvider.getUriForFile(
                ChannelDeskApplication.application,
                ChannelDeskApplication.application.packageName + ".provider",
                file
            )
        }

        fun openUri(activity: Activity, uri: Uri) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, resolveMimeType(activity, uri))
                // The read grant lets the receiving app open a content URI it could not otherwise
                // access.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            activity.startActivity(intent)
        }

        private fun resolveMimeType(activity: Activity, uri: Uri): String? {
            return when (uri.scheme) {
                "content" -> activity.contentResolver.getType(uri)
                else -> getMimeTypeFromPath(uri.path)
            }
        }

        fun openFile(activity: Activity, path: String?) {
            val file: File? = path?.let {
                File(it).takeIf { file ->
                    file.exists()
                }
            }

            if (file != null) {
                val mime = getMimeTypeFromPath(path)

                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        setDataAndType(
                            FileProvider.getUriForFile(
                                activity,
                                activity.applicationContext.packageName + ".provider",
                                file
                            ),
                            mime
                        )
                    }

                    activity.startActivity(intent)

                    // Returning here skips the fallback. The fallback runs only if path is null,
                    // the file does not exist, or building or starting this intent threw.
                    return
                } catch (e: Exception) {
                }
            }

            val uri = Uri.parse(path ?: return)
            openUri(activity, uri)
        }
    }
}
