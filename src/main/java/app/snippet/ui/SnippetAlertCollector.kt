/*
 * Handles alerts from the snippet view model by opening the alert's URL in a web page on the given
 * activity, and ignores them when no activity is available.
 */
package app.snippet.ui

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector
import app.web.WebPageBuilder

internal class SnippetAlertCollector(
    private val activity: Activity?,
) : FlowCollector<SnippetEvent> {
    override suspend fun emit(value: SnippetEvent) {
        when (value) {
            is SnippetEvent.OpenUrl -> {
                val theActivity = activity ?: return
                WebPageBuilder(theActivity)
                    .url(value.url)
                    .show()
            }
        }
    }
}
