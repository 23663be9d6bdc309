/*
 * Holds the content a composer can send, as a sealed set of plain text, email, app command and
 * custom payload variants. Text and Email carry rich content with attachments, and only they
 * expose their manager id to name map through attributes. Command is built by two factory paths:
 * one from a map of initial values, the other by parsing typed text of the form name:value into
 * parameter chips. Both paths keep every parameter definition in commandParamOrder and list in
 * addedCommandParamOrder only those that are required or already have a value.
 */
package app.chat.input

import com.dordavel.channel.desk.android.model.entity.nameDesc.getDescription
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.form.CustomFormInput
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.mobius.MobiusWebPagePreviewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.serialization.json.JsonElement

sealed interface MessageContent2 {

    /**
     * Command and Custom carry no manager map, so they always yield an empty map here.
     */
    val attributes: Map<String, String>
        get() = when (this) {
            is TextContent -> managerIdAndNames
            is EmailContent -> managerIdAndNames
            is CommandContent -> emptyMap()
            is CustomContent -> emptyMap()
        }

    data class TextContent(
        val irNode: IrNode?,
        val managerIdAndNames: Map<String, String>,
        val recommendedMacroIds: List<String>,
        val usedMacroIds: List<String>,
        val attachments: List<Attachment>,
        val buttons: List<Button>,
        val webPagePreview: MobiusWebPagePreviewState.Idle?,
        val formInputs: List<CustomFormInput>,
        val aiPrompt: String?,
        val isDrariTiaUsed: Boolean,
        val isDrariTiaMode: Boolean
    ) : MessageContent2 {

        @Suppress("unused")
        companion object {

            /**
             * A blank Text whose collections all start as empty persistent collections.
             */
            val EMPTY = TextContent(
                irNode = null,
                managerIdAndNames = persistentMapOf(),
                recommendedMacroIds = persistentListOf(),
                usedMacroIds = persistentListOf(),
                attachments = persistentListOf(),
                buttons = persistentListOf(),
                webPagePreview = null,
                formInputs = persistentListOf(),
                aiPrompt = null,
                isDrariTiaUsed = false,
                isDrariTiaMode = false
            )
        }
    }

    data class EmailContent(
        val irNode: IrNode?,
        val managerIdAndNames: Map<String, String>,
        val attachments: List<Attachment>,
        val to: List<EmailAddress>,
        val cc: List<EmailAddress>,
        val bcc: List<EmailAddress>,
        val subject: String?,
        val replyToMessageId: String?,
        val hasHistory: Boolean
    ) : MessageContent2

    data class CommandContent(
        val appId: String,
        val commandId: String,
        val commandName: String,
        val commandDescription: String,
        val commandParams: ImmutableMap<String, MobiusParamChip>,
        val commandParamOrder: ImmutableList<String>,
        val addedCommandParamOrder: ImmutableList<String>,
    ) : MessageContent2 {

        companion object Factory {
            /**
             * Builds a chip for every parameter definition and fills each one from initialValues,
             * keyed by the definition's defaultName.
             */
            fun createFromCommand(
                command: io.channel.desk.android.domain.model.Command,
                initialValues: AnyMap
            ): CommandContent {
                // A command with null definitions produces no chips and empty order lists.
                val paramDefinitions = command.paramDefinitions ?: emptyList()
                // associate keeps the last entry, so if two definitions share a defaultName only
                // the later chip remains.
                val commandParams = paramDefinitions.associate { paramDefinition ->
                    val value = initialValues[paramDefinition.defaultName]
                    // A missing or null initial value becomes an empty chip value, and any other
                    // value is stored as its toString text.
                    paramDefinition.defaultName to paramDefinition.toParamField().copy(
                        chipValue = value?.toString().orEmpty()
                    )
                }.toImmutableMap()

                // A parameter counts as added when it is required or its key maps to a non-null
                // value, so even an empty string marks it added.
                return CommandContent(
                    appId = command.appId,
                    commandId = command.defaultName,
                    commandName = command.getName(),
                    commandDescription = command.getDescription().orEmpty(),
                    commandParams = commandParams,
                    commandParamOrder = paramDefinitions.map { it.defaultName }.toImmutableList(),
                    addedCommandParamOrder = paramDefinitions.filter { paramDefinition ->
                        paramDefinition.required || initialValues[paramDefinition.defaultName]?.toString() != null
                    }.map { it.defaultName }.toImmutableList(),
                )
            }

            /**
             * Builds the command by parsing initialText into chips, so typed text such as "a:1
             * b:2" fills parameters a and b.
             */
            fun createFromText(
                command: io.channel.desk.android.domain.model.Command,
                initialText: String
            ): CommandContent {
                val paramDefinitions = command.paramDefinitions ?: emptyList()

                val newParams = parseParams(
                    plainText = initialText,
                    paramDefinitions = command.paramDefinitions ?: emptyList()
                )
                // associateBy keeps the last chip when two share a chipId.
                val commandParams = newParams.associateBy { it.chipId }.toImmutableMap()

                // Unlike createFromCommand, an optional parameter is added only when its parsed
                // value is non-empty.
                return CommandContent(
                    appId = command.appId,
                    commandId = command.defaultName,
                    commandName = command.getName(),
                    commandDescription = command.getDescription().orEmpty(),
                    commandParams = commandParams,
                    commandParamOrder = paramDefinitions.map { it.defaultName }.toImmutableList(),
                    addedCommandParamOrder = paramDefinitions.filter { paramDefinition ->
                        paramDefinition.required || newParams.firstOrNull { it.chipId == paramDefinition.defaultName }?.chipValue.isNullOrEmpty().not()
                    }.map { it.defaultName }.toImmutableList(),
                )
            }

            /**
             * Turns plain text into chips by first cutting it into tokens and then walking the
             * tokens against the definitions' display names.
             */
            private fun parseParams(
                plainText: String,
                paramDefinitions: List<ParamDefinition>
            ): List<MobiusParamChip> {
                // Matches the `name:value` segments of the plain text
                val regex = Regex("([^ :]+:[^:]*(?![^ ]*:))")
                // For "a:hello world b:x" the matches are "a:hello world" and "b:x", because the
                // lookahead ends a value before the next word that contains a colon.
                val matches = regex.findAll(plainText).toList()
                // The matches are flattened into tokens: name, ":" and value for each match, with
                // a " " token between matches, giving a, :, hello world, space, b, :, x.
                val timestampText = matches
                    .flatMapIndexed { index, matchResult ->
                        buildList {
                            val splitText = matchResult.value.split(":")
                            splitText.forEachIndexed { splitIndex, text ->
                                if (splitIndex != splitText.lastIndex) {
                                    add(text.trim())
                                    add(":")
                                } else {
                                    add(text)
                                }
                            }
                            if (index != matches.lastIndex) {
                                add(" ")
                            }
                        }
                    }
                    .toMutableList()

                // Text with no name:value segment yields default chips for every definition.
                if (timestampText.isEmpty()) {
                    return paramDefinitions.map { it.toParamField() }
                }

                val result = mutableListOf<MobiusParamChip>()
                var temp: MobiusParamChip? = null
                // Definitions not yet consumed. Removing one once it is matched means a repeated
                // name later in the text is not seen as a name and is appended to the current
                // value.
                val mutablePlainText = paramDefinitions.toMutableList()

                var index = 0
                while (index <= timestampText.lastIndex) {
                    val text = timestampText[index]
                    // Tokens are compared with getName(), the display name, and not with
                    // defaultName.
                    val chipIndex = mutablePlainText.indexOfFirst { it.getName() == text }
                    // Tokens seen before any recognised name are dropped.
                    if (temp == null) {
                        if (chipIndex != -1) {
                            temp = mutablePlainText[chipIndex].toParamField()
                            mutablePlainText.removeAt(chipIndex)
                        }
                    } else {
                        // Only the colon right after the name is skipped. Later colons are kept,
                        // so "a:1 z:2" with an unknown z gives a the value "1 z:2".
                        if (text == ":" && temp!!.chipValue == "") {
                            index++
                            continue
                        }
                        if (chipIndex != -1) {
                            // Trimming removes the " " separator token that was appended before
                            // the next name.
                            result.add(temp!!.copy(chipValue = temp!!.chipValue.trim()))
                            temp = null
                            // The same token is read again as the next param's name
                            continue
                        } else {
                            temp = temp!!.copy(chipValue = temp!!.chipValue + text)
                        }
                    }
                    index++
                }

                // The last open chip is added as it stands, with its value not trimmed.
                if (temp != null) {
                    result.add(temp!!)
                }

                // Definitions never named in the text are appended after the parsed chips with
                // their default fields.
                mutablePlainText.forEach { paramDefinition ->
                    if (result.none { it.chipId == paramDefinition.defaultName }) {
                        result.add(paramDefinition.toParamField())
                    }
                }

                return result
            }

        }
    }

    data class CustomContent(
        val content: String?,
        val files: List<Attachment>?,
        val customPayload: JsonElement
    ) : MessageContent2
}
