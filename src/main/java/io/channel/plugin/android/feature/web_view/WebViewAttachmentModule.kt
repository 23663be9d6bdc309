/*
 * The file picking of the plug-in's web view: getIntentChooser keeps the page's callback and
 * builds a chooser for the types the page accepts (any file when it names none); handleResult
 * hands the picked files to that callback, or null when the pick was cancelled, so the page can
 * ask again. Results of other requests are left alone.
 */
package io.channel.plugin.android.feature.web_view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

class WebViewAttachmentModule {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun getIntentChooser(filePathCallback: ValueCallback<Array<Uri>>?, acceptTypes: Array<String>?): Intent {
        // A callback still waiting from an earlier pick gets null, as the web view requires.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        val types = acceptTypes?.filter { it.isNotBlank() }.orEmpty()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(types.singleOrNull() ?: "*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        if (types.size > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        }
        return Intent.createChooser(intent, null)
    }

    fun handleResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE) return

        val callback = filePathCallback ?: return
        filePathCallback = null

        val uris = if (resultCode == Activity.RESULT_OK && intent != null) {
            val clipData = intent.clipData
            when {
                clipData != null -> Array(clipData.itemCount) { clipData.getItemAt(it).uri }
                intent.data != null -> arrayOf(intent.data!!)
                else -> null
            }
        } else {
            null
        }
        callback.onReceiveValue(uris)
    }

    companion object {
        /** The request code ChWebViewActivity starts the chooser with. */
        const val REQUEST_CODE = 4000
    }
}
