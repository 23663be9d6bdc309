/*
 * Copies the launching intent's extras into a MarkdownViewerActivity. It asserts that the two
 * required ids are present and reads the other extras only when their keys exist.
 */
package app.markdown.intent

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.markdownviewer.MarkdownViewerActivity

class MarkdownViewerExtrasReader {
    fun readExtras(activity: MarkdownViewerActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }

    /**
     * A missing channelId or managerId throws from the non-null assertion.
     */
    private fun readRequiredExtras(activity: MarkdownViewerActivity) {
        activity.channelId = activity.intent.getStringExtra("channelId")!!
        activity.managerId = activity.intent.getStringExtra("managerId")!!
    }

    private fun readOptionalExtras(activity: MarkdownViewerActivity) {
        if (activity.intent.hasExtra("fileUri")) {
            activity.fileUri = activity.intent.getStringExtra("fileUri")!!
        }
        if (activity.intent.hasExtra("fileName")) {
            activity.fileName = activity.intent.getStringExtra("fileName")!!
        }
        // On API 33 and later the screen-enter parameter is read with the typed getParcelableExtra
        // overload, and before that with the older untyped call. Unlike the other extras, it is
        // not asserted non-null.
        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getParcelableExtra(
                "screenEnterParam",
                ScreenEnterParam::class.java
            ) else activity.intent.getParcelableExtra("screenEnterParam"))
        }
    }
}
