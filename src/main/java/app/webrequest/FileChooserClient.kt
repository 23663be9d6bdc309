/*
 * Handles a WebView file selection request by building an intent with the FileChooser from the
 * WebView's callback and accepted types, then launching it through an activity result launcher.
 */
package app.webrequest

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import filechooser.FileChooser

class FileChooserClient(
    private val webViewAttachmentModule: FileChooser,
    private val activityResultLauncher: ActivityResultLauncher<Intent>
) :
    WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        activityResultLauncher.launch(
            webViewAttachmentModule.createIntent(
                filePathCallback,
                fileChooserParams.acceptTypes
            )
        )
        // Returning true tells the WebView the request is being handled, so filePathCallback must
        // later receive a value.
        return true
    }
}
