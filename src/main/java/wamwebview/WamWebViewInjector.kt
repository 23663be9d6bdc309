/*
 * Copies the launch extras of WamWebViewActivity from its intent into the activity:
 * wamDataRequestBodyJson. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package wamwebview

import com.dordavel.channel.desk.android.feature.wam_webview.WamWebViewActivity

class WamWebViewInjector {
    private fun readRequiredExtras(activity: WamWebViewActivity) = with(activity) {
        wamDataRequestBodyJson = intent.getStringExtra("wamDataRequestBodyJson") as String
    }

    fun inject(activity: WamWebViewActivity) {
        readRequiredExtras(activity)
    }
}
