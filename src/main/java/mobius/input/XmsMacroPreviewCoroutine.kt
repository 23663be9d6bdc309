/*
 * Builds an SMS/MMS preview for a chosen macro and shows it in the composer. The macro's blocks
 * are converted locally to plain text and also sent to the API for a server-rendered preview. Both
 * results go into one XmsPreview action, along with the text range the macro will replace. The
 * Macro toolbar item is then re-enabled.
 */
package mobius.input

import app.chat.input.ComposerToolbar.ToolbarAction
import app.chat.input.ComposerToolbar.ToolbarItemState
import app.chat.input.InputAction
import app.composer.MacroItem
import io.channel.desk.android.domain.model.ir.toIrWithFallbackParallel
import io.channel.desk.android.domain.model.ir.visitor.plainText

class XmsMacroPreviewCoroutine(
    private val macro: MacroItem,
    private val viewModel: MobiusInputContainerViewModel,
    private val replaceTargetRange: IntRange
) {
    suspend fun run() {
        val blocks = macro.blocks ?: emptyList()
        // Missing blocks count as an empty list. The local plain text uses '-' as its separator
        // and travels as rawPlainText, next to the API's version.
        val plainText = blocks.toIrWithFallbackParallel().plainText('-')
        val preview =
            viewModel.mobiusApiHandler.getXmsPreview(blocks)
        viewModel.suppliesPresenter.dispatch(
            InputAction.XmsPreview(
                previewPlainText = preview.plainText,
                withPrefix = preview.withPrefix,
                senderNumber = preview.senderNumber,
                messageTitle = macro.name,
                title = preview.title,
                replaceTargetRange = replaceTargetRange,
                rawPlainText = plainText
            ),
        )
        // Runs only after the preview call returns; if that call throws, the Macro item is not
        // re-enabled here.
        viewModel.toolbarPresenter.updateToolbarItem(
            type = ToolbarAction.ToolbarActionType.Macro,
            state = ToolbarItemState.Enable
        )
    }
}
