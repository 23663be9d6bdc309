/*
 * Builds an SMS/MMS preview from the composer's current styled text. The spanned text is converted
 * to an IR node. That node yields both a local plain-text version and the blocks sent to the API,
 * and both results are dispatched as one XmsPreview action.
 */
package mobius.input

import android.text.Spanned
import app.chat.input.InputAction
import app.spans.SpannedIrConverter
import io.channel.desk.android.domain.model.ir.visitor.getBlocks
import io.channel.desk.android.domain.model.ir.visitor.plainText

class RequestXmsPreviewCoroutine(
    private val spanned: Spanned,
    private val viewModel: MobiusInputContainerViewModel
) {
    suspend fun run() {
        val node = SpannedIrConverter.toIrNode(spanned)
        // Uses '-' as the separator, like the macro preview. The result is sent as rawPlainText.
        val preview = node.plainText('-')
        val blocks = node.getBlocks()
        val xmsPreview = viewModel.mobiusApiHandler.getXmsPreview(blocks)
        viewModel.suppliesPresenter.dispatch(
            InputAction.XmsPreview(
                previewPlainText = xmsPreview.plainText,
                withPrefix = xmsPreview.withPrefix,
                senderNumber = xmsPreview.senderNumber,
                messageTitle = null,
                title = xmsPreview.title,
                rawPlainText = preview
            )
        )
    }
}
