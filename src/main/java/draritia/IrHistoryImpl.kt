/*
 * Tracks the composer's ComposerState in a MutableStateFlow and keeps two BoundedHistory stacks of
 * IrNode, each created with a bound of 10. Every change to either stack is followed by syncState,
 * so canUndo and canRedo mirror whether the stacks hold anything.
 */
package draritia

import app.chat.input.ComposerState
import app.composer.MobiusConfig
import app.util2.BoundedHistory
import io.channel.desk.android.domain.model.ir.node.IrNode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class IrHistoryImpl(
    private val config: MobiusConfig
) : IrHistory {
    private val stateHolder: MutableStateFlow<MobiusDrariTiaStateImpl> =
        MutableStateFlow(
            MobiusDrariTiaStateImpl.create(
                initialInputParam = config.activeParam
            )
        )

    override val state: StateFlow<ComposerState> = stateHolder

    private val undoStack = BoundedHistory<IrNode>(10)
    private val redoStack = BoundedHistory<IrNode>(10)

    private fun syncState() {
        stateHolder.update {
            it.copy(
                canUndo = undoStack.isNotEmpty,
                canRedo = redoStack.isNotEmpty
            )
        }
    }

    /**
     * Edits the draft TextFieldState in place instead of emitting a new state object.
     */
    override fun clearText() {
        stateHolder.value.draft.edit {
            replace(0, length, "")
        }
    }

    override fun recordNode(irNode: IrNode) {
        undoStack.add(irNode)
        // new edit clears redo stack
        redoStack.clear()
        syncState()
    }

    override fun setProcessing(processing: Boolean) {
        stateHolder.update { it.copy(isAiProcessing = processing) }
    }

    /**
     * Swaps the caller's current node for the last recorded one: after recordNode(A),
     * recordNode(B), undo(C) returns B with undo [A] and redo [C], then redo(B) returns C. An
     * empty undo stack returns null before redo is touched.
     */
    override fun undo(currentIrNode: IrNode): IrNode? {
        if (undoStack.isEmpty) return null
        redoStack.add(currentIrNode)
        val restored = undoStack.removeLast()
        syncState()
        return restored
    }

    override fun redo(currentIrNode: IrNode): IrNode? {
        if (redoStack.isEmpty) return null
        undoStack.add(currentIrNode)
        val nextNode = redoStack.removeLast()
        syncState()
        return nextNode
    }

    override fun setFocused(focused: Boolean) {
        stateHolder.update {
            it.copy(
                isFocused = focused
            )
        }
    }

    override fun setResponseApplied(applied: Boolean) {
        stateHolder.update {
            it.copy(
                isResponseApplied = applied
            )
        }
    }

    /**
     * No syncState is needed because the empty state already has both flags false.
     */
    override fun reset() {
        undoStack.clear()
        redoStack.clear()
        stateHolder.value = MobiusDrariTiaStateImpl.empty
    }
}
