/*
 * Holds a composed text input in private fields exposed only through getters: the private-note
 * flag, blocks, attachments, macro ids, buttons, form inputs and AI writer state. The mapper
 * functions convert it to and from MobiusInputSnapshot.Text.
 */
package app.entity

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState

data class TextEntity(
    private val id: String,
    private val isPrivate: Boolean,
    private val blocks: String,
    private val attachments: List<Attachment>,
    private val recommendMacroIds: List<String>,
    private val usedMacroIds: List<String>,
    private val buttons: List<Button>,
    private val webPagePreviewState: MobiusWebPagePreviewState.Idle?,
    private val formInputs: List<CustomFormInput>,
    private val aiPrompt: String?,
    private val isDrariTiaUsed: Boolean,
    private val isDrariTiaMode: Boolean,
) {
    fun getAiPrompt(): String? {
        return aiPrompt
    }

    fun getAttachments(): List<Attachment> {
        return attachments
    }

    fun getBlocks(): String {
        return blocks
    }

    fun getButtons(): List<Button> {
        return buttons
    }

    fun getFormInputs(): List<CustomFormInput> {
        return formInputs
    }

    fun getId(): String {
        return id
    }

    fun getRecommendMacroIds(): List<String> {
        return recommendMacroIds
    }

    fun getUsedMacroIds(): List<String> {
        return usedMacroIds
    }

    fun getWebPagePreviewState(): MobiusWebPagePreviewState.Idle? {
        return webPagePreviewState
    }

    /**
     * The Boolean getters use the is prefix, so the mapper calls isPrivate(), isDrariTiaUsed() and
     * isDrariTiaMode() instead of get-style names.
     */
    fun isDrariTiaMode(): Boolean {
        return isDrariTiaMode
    }

    fun isDrariTiaUsed(): Boolean {
        return isDrariTiaUsed
    }

    fun isPrivate(): Boolean {
        return isPrivate
    }

    /**
     * Labels the value Text instead of TextEntity and lists all twelve fields in constructor
     * order.
     */
    override fun toString(): String {
        return "Text(id=$id, isPrivate=$isPrivate, blocks=$blocks, attachments=$attachments, recommendMacroIds=$recommendMacroIds, usedMacroIds=$usedMacroIds, buttons=$buttons, webPagePreviewState=$webPagePreviewState, formInputs=$formInputs, aiPrompt=$aiPrompt, isDrariTiaUsed=$isDrariTiaUsed, isDrariTiaMode=$isDrariTiaMode)"
    }
}
