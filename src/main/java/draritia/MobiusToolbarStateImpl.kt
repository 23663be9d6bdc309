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
 * Every property overrides ComposerToolbar and none has a default value, so adding a control means
 * adding a parameter here and giving it a value in both presets, or they will not compile.
 */
internal data class MobiusToolbarStateImpl(
    override val add: ToolbarItemState,
    override val scheduledMessage: ToolbarItemState,
    override val mention: ToolbarItemState,
    override val macro: ToolbarItemState,
    override val command: ToolbarItemState,
    override val workflow: ToolbarItemState,
    override val style: ToolbarItemState,
    override val bold: ToolbarItemState,
    override val italic: ToolbarItemState,
    override val bullet: ToolbarItemState,
    override val link: ToolbarItemState,
    override val linkOff: ToolbarItemState,
    override val linkMove: ToolbarItemState,
    override val customEditor: ToolbarItemState,
    override val isPrivate: ToolbarItemState,
    override val isEditMode: Boolean,
    override val sendText: ToolbarVisibility,
    override val runCommand: ToolbarVisibility,
    override val sendCustomPayload: ToolbarVisibility,
    override val inputMode: ComposerMode,
    override val isBroadcast: ToolbarItemState,
    override val autoWriting: ToolbarItemState,
    override val aiUndo: ToolbarItemState,
    override val aiRedo: ToolbarItemState,
    override val aiWrite: ToolbarVisibility,
) : ComposerToolbar {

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
