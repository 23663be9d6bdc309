/*
 * Toolbar-side contract: a ComposerToolbar flow plus setters for action status, undo/redo
 * availability, send and run visibility, selected text, dynamic param and mode. applyOperation
 * applies a ListAction to a text range and returns a
 * ComposeToolbarPresenter.UpdatedBulletSpannable.
 */
package draritia

import android.text.Spannable
import app.chat.input.ComposerMode
import app.chat.input.ComposerToolbar
import app.composer.ListAction
import app.composer.MobiusDynamicParam
import kotlinx.coroutines.flow.StateFlow

interface DrariTiaCallbacks {
    val state: StateFlow<ComposerToolbar>
    /**
     * Status is read by action type but set by ToolbarAction.
     */
    fun getActionStatus(type: ComposerToolbar.ToolbarAction.ToolbarActionType): ComposerToolbar.ToolbarItemState
    fun setActionStatus(
        type: ComposerToolbar.ToolbarAction,
        status: ComposerToolbar.ToolbarItemState
    )
    fun setUndoRedoState(canUndo: Boolean, canRedo: Boolean)
    fun setSendStatus(send: ComposerToolbar.ToolbarVisibility)
    fun setRunStatus(run: ComposerToolbar.ToolbarVisibility)
    fun setStatus(status: ComposerToolbar.ToolbarVisibility)
    fun setSelectedText(value: Spannable, start: Int, end: Int)
    fun setParam(param: MobiusDynamicParam)
    fun setMode(mode: ComposerMode)
    fun applyOperation(
        text: Spannable,
        start: Int,
        end: Int,
        operation: ListAction
    ): ComposeToolbarPresenter.UpdatedBulletSpannable
}
