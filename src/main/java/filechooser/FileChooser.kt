/*
 * Connects a file request to a GET_CONTENT picker: createIntent keeps the caller's ValueCallback
 * and builds an intent filtered to the accepted types, and a result handler later answers that
 * callback with the picked Uri or null. Only one callback is held at a time.
 */
package filechooser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback

import app.extensions.orDefault

import java.util.ArrayList

class FileChooser {
    private var pendingCallback: ValueCallback<Array<Uri>>? = null

    private fun toMimeTypes(acceptTypes: Array<String>): Array<String> {
        val mimeTypes = ArrayList<String>()

        acceptTypes.forEach { type ->
            // Entries starting with "." are file extensions and are mapped to their MIME type
            if (type.startsWith(".")) {
                val mime = MimeTypeMap.getSingleton()
                val extension = mime.getMimeTypeFromExtension(type.substring(1))

                // Extensions unknown to MimeTypeMap give null and are dropped.
                if (extension != null) {
                    mimeTypes.add(extension)
                }
            } else {
                mimeTypes.add(type)
            }
        }

        val filtered = ArrayList<String>()

        mimeTypes.forEach {
            if (it.isNotBlank()) {
                filtered.add(it)
            }
        }

        return filtered.takeIf { it.isNotEmpty() }.orDefault(listOf("*/*")).toTypedArray()
    }

    fun createIntent(filePathCallback: ValueCallback<Array<Uri>>, acceptTypes: Array<String>): Intent {
        // A request still waiting is answered with null before its callback is replaced.
        pendingCallback?.onReceiveValue(null)

        pendingCallback = filePathCallback

        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The real filter travels in EXTRA_MIME_TYPES below.
            type = "*/*"

            val mimeTypes = toMimeTypes(acceptTypes)

            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = data?.data

        // Other request codes, cancels and results without data.data answer null; only the single
        // Uri in data.data is delivered.
        if (requestCode == REQUEST_CODE_INPUT_FILE && resultCode == Activity.RESULT_OK && result != null) {
            pendingCallback?.onReceiveValue(arrayOf(result))
        } else {
            pendingCallback?.onReceiveValue(null)
        }

        // Cleared after answering, so a repeated result call finds no callback and does nothing.
        pendingCallback = null
    }

    /**
     * Handles a file chooser result that carries no request code.
     */
    fun onLegacyActivityResult(resultCode: Int, data: Intent?) {
        val result = data?.data

        if (resultCode == Activity.RESULT_OK && result != null) {
            pendingCallback?.onReceiveValue(arrayOf(result))
        } else {
            pendingCallback?.onReceiveValue(null)
        }

        pendingCallback = null
    }

    companion object {
        const val REQUEST_CODE_INPUT_FILE = 16001
    }
}
