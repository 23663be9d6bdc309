/*
 * Holds one immutable snapshot of the chat composer toolbar and implements ComposerToolbar. Each
 * button field takes a ToolbarItemState. The three send actions and aiWrite take a
 * ToolbarVisibility, while isEditMode and inputMode record the composer's context. The companion's
 * two presets serve as starting points. Because this is a data class, callers change single
 * controls through copy(), which returns a new instance and leaves the shared preset as it was,
 * and two snapshots with equal fields compare equal.
 */
package draritia

import app.chat.input.ComposerMode
import app.chat.input.ComposerToolbar
import app.chat.input.ComposerToolbar.ToolbarItemState
import app.chat.input.ComposerToolbar.ToolbarVisibility

/**
 * Every property backs a ComposerToolbar member and none has a default value, so adding a control means
 * adding a parameter here and giving it a value in both presets, or they will not compile.
 */
internal data class MobiusToolbarStateImpl(
    val add: ToolbarItemState,
    val scheduledMessage: ToolbarItemState,
    val mention: ToolbarItemState,
    val macro: ToolbarItemState,
    val command: ToolbarItemState,
    val workflow: ToolbarItemState,
    override val style: ToolbarItemState,
    val bold: ToolbarItemState,
    val italic: ToolbarItemState,
    val bullet: ToolbarItemState,
    val link: ToolbarItemState,
    val linkOff: ToolbarItemState,
    val linkMove: ToolbarItemState,
    val customEditor: ToolbarItemState,
    val isPrivate: ToolbarItemState,
    val isEditMode: Boolean,
    val sendText: ToolbarVisibility,
    val runCommand: ToolbarVisibility,
    val sendCustomPayload: ToolbarVisibility,
    val inputMode: ComposerMode,
    val isBroadcast: ToolbarItemState,
    val autoWriting: ToolbarItemState,
    val aiUndo: ToolbarItemState,
    val aiRedo: ToolbarItemState,
    val aiWrite: ToolbarVisibility,
) : ComposerToolbar {

    // The toolbar reads each control under the name getActionStatus asks for it by.
    override val mentionState get() = add
    override val commandState get() = scheduledMessage
    override val attachState get() = mention
    override val linkState get() = macro
    override val macroState get() = command
    override val aiWriteState get() = workflow
    override val linkOffState get() = customEditor
    override val autoWritingState get() = isPrivate
    override val italicState get() = bold
    override val noteState get() = italic
    override val scheduledMessageState get() = bullet
    override val addState get() = link
    override val sendState get() = linkOff
    override val workflowState get() = linkMove
    override val returnTextModeState get() = autoWriting
    override val privateState get() = aiUndo
    override val returnState get() = aiRedo
    override val boldState get() = isBroadcast
    override val publicState get() = sendText
    override val bulletState get() = runCommand
    override val aiUndoState get() = sendCustomPayload
    override val aiRedoState get() = aiWrite
    override val spanState get() = inputMode
    override val isCustomEditorEnabled get() = customEditor == ToolbarItemState.Enable
    override val isLinkEnabled get() = link == ToolbarItemState.Enable
    override val isSaveEnabled get() = isEditMode


    /**
     * Each preset is a single shared instance, and since every field is a val, it can be handed to
     * any caller without copying.
     */
    companion object {
        /**
         * Every control is disabled except scheduledMessage and isBroadcast, which are hidden; the
         * composer is in text mode and not in edit mode.
         */
        val ALL_OFF = MobiusToolbarStateImpl(
            add = ToolbarItemState.Disable,
            scheduledMessage = ToolbarItemState.Hidden,
            mention = ToolbarItemState.Disable,
            macro = ToolbarItemState.Disable,
            command = ToolbarItemState.Disable,
            workflow = ToolbarItemState.Disable,
            style = ToolbarItemState.Disable,
            bold = ToolbarItemState.Disable,
            italic = ToolbarItemState.Disable,
            bullet = ToolbarItemState.Disable,
            link = ToolbarItemState.Disable,
            linkOff = ToolbarItemState.Disable,
            linkMove = ToolbarItemState.Disable,
            customEditor = ToolbarItemState.Disable,
            isPrivate = ToolbarItemState.Disable,
            isEditMode = false,
            sendText = ToolbarVisibility.Disable,
            runCommand = ToolbarVisibility.Disable,
            sendCustomPayload = ToolbarVisibility.Disable,
            inputMode = ComposerMode.Text,
            isBroadcast = ToolbarItemState.Hidden,
            autoWriting = ToolbarItemState.Disable,
            aiUndo = ToolbarItemState.Disable,
            aiRedo = ToolbarItemState.Disable,
            aiWrite = ToolbarVisibility.Disable,
        )

        /**
         * Not every control is enabled despite the name. scheduledMessage, workflow, linkMove,
         * customEditor, isPrivate and isBroadcast are hidden, and linkOff, sendText, aiUndo and
         * aiRedo stay disabled. The rest are enabled, including runCommand, sendCustomPayload and
         * aiWrite, and the composer is still in text mode outside edit mode.
         */
        val ALL_ON = MobiusToolbarStateImpl(
            add = ToolbarItemState.Enable,
            scheduledMessage = ToolbarItemState.Hidden,
            mention = ToolbarItemState.Enable,
            macro = ToolbarItemState.Enable,
            command = ToolbarItemState.Enable,
            workflow = ToolbarItemState.Hidden,
            style = ToolbarItemState.Enable,
            bold = ToolbarItemState.Enable,
            italic = ToolbarItemState.Enable,
            bullet = ToolbarItemState.Enable,
            link = ToolbarItemState.Enable,
            linkOff = ToolbarItemState.Disable,
            linkMove = ToolbarItemState.Hidden,
            customEditor = ToolbarItemState.Hidden,
            isPrivate = ToolbarItemState.Hidden,
            isEditMode = false,
            sendText = ToolbarVisibility.Disable,
            runCommand = ToolbarVisibility.Enable,
            sendCustomPayload = ToolbarVisibility.Enable,
            inputMode = ComposerMode.Text,
            isBroadcast = ToolbarItemState.Hidden,
            autoWriting = ToolbarItemState.Enable,
            aiUndo = ToolbarItemState.Disable,
            aiRedo = ToolbarItemState.Disable,
            aiWrite = ToolbarVisibility.Enable,
        )
    }
}
