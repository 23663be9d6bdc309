/*
 * Exposes the state of every composer toolbar button so the UI can draw them, and names the
 * actions a tap can send. Most buttons use ToolbarItemState, where Active marks a button that is
 * toggled on. Undo, redo, public and bullet use ToolbarVisibility instead, which adds a Processing
 * state. ToolbarAction is an open interface, so standalone objects such as Disabled, AiWrite and
 * EditSave also serve as actions beside the enum.
 */
package app.chat.input

interface ComposerToolbar {
    interface ToolbarAction {
        /**
         * The enum constants double as ToolbarAction values, so a handler can match both these and
         * the separate action objects in one when.
         */
        enum class ToolbarActionType : ToolbarAction {
            Add,
            ScheduledMessage,
            Mention,
            Macro,
            Command,
            ReturnTextMode,
            Workflow,
            Public,
            Private,
            CustomEditor,
            Style,
            Bold,
            Italic,
            Bullet,
            Link,
            LinkOff,
            LinkMove,
            AutoWriting,
            AiUndo,
            AiRedo,
        }
    }

    val addState: ToolbarItemState
    val scheduledMessageState: ToolbarItemState
    val mentionState: ToolbarItemState
    val macroState: ToolbarItemState
    val commandState: ToolbarItemState
    val workflowState: ToolbarItemState
    val returnTextModeState: ToolbarItemState
    val publicState: ToolbarVisibility
    val privateState: ToolbarItemState
    val sendState: ToolbarItemState
    val noteState: ToolbarItemState
    val returnState: ToolbarItemState

    val boldState: ToolbarItemState
    val italicState: ToolbarItemState
    val bulletState: ToolbarVisibility
    val linkState: ToolbarItemState
    val linkOffState: ToolbarItemState
    val attachState: ToolbarItemState
    val autoWritingState: ToolbarItemState

    val aiUndoState: ToolbarVisibility
    val aiRedoState: ToolbarVisibility
    val aiWriteState: ToolbarItemState
    val style: ToolbarItemState


    val spanState : ComposerMode
    val isCustomEditorEnabled: Boolean

    val isLinkEnabled: Boolean

    val isSaveEnabled: Boolean

    // The broadcast and private switches that a message sent from this toolbar carries.
    val primaryOption: Boolean get() = ToolbarStateChecks.isAddActive(this)
    val secondaryOption: Boolean get() = ToolbarStateChecks.isReturnTextModeActive(this)

    enum class ToolbarItemState {
        Active, Enable, Disable, Hidden;

        /**
         * Flips between Active and Enable; for example, Active.toggle() gives Enable. Disable and
         * Hidden return themselves, so a disabled or hidden button is never switched on by a
         * toggle.
         */
        fun toggle(): ToolbarItemState {
            return when (this) {
                Active -> Enable
                Enable -> Active
                Disable -> this
                Hidden -> this
            }
        }


    }

    enum class ToolbarVisibility {
        Enable,
        Disable,
        Processing,
        Hidden
    }


    class ToolbarStateChecks {
        companion object {
            fun isAddActive(toolbar: ComposerToolbar): Boolean {
                return toolbar.boldState == ToolbarItemState.Active
            }
            fun isReturnTextModeActive(toolbar: ComposerToolbar): Boolean {
                return toolbar.autoWritingState == ToolbarItemState.Active
            }
        }
    }
}
