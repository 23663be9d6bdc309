/*
 * Composer ComposerState flow plus an undo/redo history of IrNode snapshots; undo and redo take
 * the current node and return the node to restore, or null.
 */
package draritia

import app.chat.input.ComposerState
import io.channel.desk.android.domain.model.ir.node.IrNode
import kotlinx.coroutines.flow.StateFlow

interface IrHistory {
    val state: StateFlow<ComposerState>
    fun clearText()
    fun recordNode(irNode: IrNode)
    fun setProcessing(processing: Boolean)
    fun setFocused(focused: Boolean)
    fun setResponseApplied(applied: Boolean)
    fun reset()
    fun undo(currentIrNode: IrNode): IrNode?
    fun redo(currentIrNode: IrNode): IrNode?
}
