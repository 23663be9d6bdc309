/*
 * Shows a web view loaded from a WamDataRequestBody2 decoded from the JSON in
 * wamDataRequestBodyJson, which must be set before onCreate runs.
 */
package com.dordavel.channel.desk.android.feature.wam_webview

import com.dordavel.channel.desk.android.databinding.ActivityWamWebViewBinding
import chat.command.WamDataRequestBody2
import kotlinx.serialization.json.Json

class WamWebViewActivity : WamBaseActivity<ActivityWamWebViewBinding>() {

    lateinit var wamDataRequestBodyJson: String
    /**
     * Decoded on first access only and then cached; an unset property or JSON that doesn't match
     * the serializer throws at that point.
     */
    private val lazyWamData: Lazy<WamDataRequestBody2> = lazy {
        Json.decodeFromString(WamDataRequestBody2.serializer(), wamDataRequestBodyJson)
    }

    override fun onCreate(): Boolean {
        binding.webview.loadWam(getWamData()) {
        }

        return true
    }

    override fun onDestroy() {
        binding.webview.destroy()
        super.onDestroy()
    }

    private fun getWamData(): WamDataRequestBody2 = lazyWamData.value
}
