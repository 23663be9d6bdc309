/*
 * Shows a web view inside a bottom sheet dialog and connects it to the host. onCreate makes the
 * inflated layout fill the sheet, then loads the page from wamDataRequestBody. Loading changes
 * toggle a progress view, and file-pick requests become an intent started through the caller's
 * activityResultLauncher. Every WamEvent the page emits is passed to onWamEventReceive along with
 * appId.
 */
package wam.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import chat.command.WamDataRequestBody2 as WamDataRequestBody
import com.dordavel.channel.desk.android.databinding.ViewWamControllerWebViewBinding
import com.dordavel.channel.desk.android.feature.common.app_command.WamWebView
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog
import filechooser.FileChooser
import io.channel.desk.android.domain.model.WamEvent

class WamControllerSheet(
    context: Context,
    private val appId: String,
    private val wamDataRequestBody: WamDataRequestBody,
    private val webViewAttachmentModule: FileChooser,
    private val activityResultLauncher: ActivityResultLauncher<Intent>,
    private val onWamEventReceive: (WamEvent, String) -> Unit,
) : BaseBottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        behavior.isDraggable = false
        binding.root.apply {
            // Full-size layout params are set before addContentView, so the view fills the sheet's
            // content area in both directions.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.also { addContentView(it) }

        binding.webView.run {
            setOnLoadingStateChangedListener(::setProgressVisible)
            setOnFileChooserRequestListener(::launchFileChooser)
            loadWam(wamDataRequestBody, ::dispatchWamEvent)
        }
    }

    val isBackInterceptable: Boolean = true
    /**
     * Although declared below onCreate, this initializer runs at construction, so binding already
     * exists when onCreate reads it.
     */
    private val binding = ViewWamControllerWebViewBinding.inflate(LayoutInflater.from(context))

    private fun setProgressVisible(visible: Boolean) {
        binding.progressView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun launchFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        acceptTypes: Array<String>
    ) {
        // The web view's file path callback and accepted types go into the intent from
        // createIntent; whoever registered the launcher receives the activity result.
        activityResultLauncher.launch(webViewAttachmentModule.createIntent(
            filePathCallback = filePathCallback,
            acceptTypes = acceptTypes
        ))
    }

    private fun dispatchWamEvent(wamEvent: WamEvent) {
        // Each event is paired with this sheet's appId before it reaches the caller's handler.
        onWamEventReceive(wamEvent, appId)
    }
}
