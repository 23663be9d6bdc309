/*
 * Adds the file URI and name to a prepared markdown viewer intent and starts the activity with it.
 */
package app.markdown.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class MarkdownViewerNavigator(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    private fun putFileExtras(fileUri: String, fileName: String, optionalExtras: MarkdownViewerOptionalExtras?) {
        intent.putExtra("fileUri", fileUri)
        intent.putExtra("fileName", fileName)
    }

    /**
     * Calling startViewer twice reuses the same intent and overwrites its file extras.
     */
    fun startViewer(fileUri: String, fileName: String) {
        putFileExtras(fileUri, fileName, null)
        context.startActivity(intent)
    }
}
