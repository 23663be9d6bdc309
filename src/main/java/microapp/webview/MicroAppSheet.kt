/*
 * Shows a micro app in a full-height bottom sheet web view. On creation it gets a presenter
 * through the hosting activity's entry point and takes the session token and appearance from it.
 * It passes these, with the request, file chooser and result launcher, to the web view. Web view
 * events go to the caller's handler, or to the sheet's own default handling when no handler is
 * given.
 */
package microapp.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import app.entrypoint.EntryPoints
import app.extensions.findActivity
import app.ui.dialog.MondrianDialog
import app.webrequest.Chat2
import app.webrequest.MicroAppEvent
import app.webrequest.MicroAppRequest
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ViewMicroAppWebViewBinding
import dialog.sheet.BaseBottomSheetDialog2
import filechooser.FileChooser

internal class MicroAppSheet(
    context: Context,
    private val request: MicroAppRequest,
    private val webViewAttachmentModule: FileChooser,
    private val activityResultLauncher: ActivityResultLauncher<Intent>,
    private val onMicroAppEvent: ((MicroAppEvent) -> Unit)? = null,
    private val onCloseEvent: ((MicroAppEvent.Close) -> Unit)? = null,
    private val onNavigateEvent: ((Any) -> Unit)? = null,
) : BaseBottomSheetDialog2<MicroAppSheet>(context) {
    /**
     * Assigned in onCreate; reading it before then throws, since it is lateinit.
     */
    private lateinit var presenter: MicroAppPresenter
    /**
     * Inflated without a parent when the sheet is built, so onCreate must set full-size layout
     * params before adding the view as content.
     */
    private val binding2 = ViewMicroAppWebViewBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(inst: Bundle?) {
        super.onCreate(inst)
        // Throws if the context is not backed by an activity, because the presenter comes from an
        // activity entry point.
        val activity = this.context.findActivity()!!
        presenter = EntryPoints.fromActivity(activity, PresenterProvider::class.java).createPresenter()

        binding2.root.apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.let(::addContentView)

        behavior.setDraggable(false)

        binding2.webView.apply {
            // A caller-supplied onMicroAppEvent replaces the default handling completely, so
            // onCloseEvent and onNavigateEvent then never fire and a Close event does not dismiss
            // the sheet. The trailing lambda shows or hides the progress view.
            loadMicroApp(presenter.sessionJwt, presenter.appearance, request, webViewAttachmentModule, activityResultLauncher, onMicroAppEvent ?: ::handleDefaultEvent) { visible ->
                binding2.progress.isVisible = visible
            }
            // Lets the web view take focus, in touch mode as well.
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    override fun isFullHeight(): Boolean = true

    private fun handleDefaultEvent(event: MicroAppEvent) {
        // Unknown events are ignored, so unrecognised messages from the micro app have no effect.
        when (event) {
            is MicroAppEvent.Alert -> showFeedback(event)
            is MicroAppEvent.Close -> {
                // The caller is notified before the sheet is dismissed.
                onCloseEvent?.invoke(event)
                dismiss()
            }
            is Chat2 -> {
                onNavigateEvent?.invoke(event)
            }
            is MicroAppEvent.Unknown -> {}
        }
    }

    private fun showFeedback(action: MicroAppEvent.Alert) {
        // Toast gives a short message; Dialog shows the message as the description of a modal
        // dialog.
        when (action.alertType) {
            MicroAppEvent.Alert.AlertType.Toast -> {
                Toast.show(context, action.message)
            }
            MicroAppEvent.Alert.AlertType.Dialog -> {
                MondrianDialog(context).apply {
                    setDescription(action.message)
                }.show()
            }
        }
    }
}
