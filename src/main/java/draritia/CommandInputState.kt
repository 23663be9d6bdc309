/*
 * Immutable snapshot of a command's parameter input, exposed as a ParamEditor by mapping its
 * fields onto the interface: paramChipOrder becomes suggestions, paramButtonOrder options,
 * focusedElement statusProvider, commandName hint, appId placeholder and commandId label.
 * CommandInputPresenter derives new snapshots with copy, and fromInput builds the starting one.
 */
package draritia

import app.chat.input.MessageContent2
import app.chat.input.MobiusParamChip
import app.chat.input.ParamEditor
import app.chat.input.StatusProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * paramChips holds every parameter by id, paramButtonOrder is the command's parameter order and
 * paramChipOrder the ids already added; focusedElement is either a chip or the default provider.
 */
data class CommandInputState(
    val appId: String,
    val commandId: String,
    val commandName: String,
    val commandDescription: String,
    val paramChips: ImmutableMap<String, MobiusParamChip>,
    val paramButtonOrder: ImmutableList<String>,
    val paramChipOrder: ImmutableList<String>,
    val focusedElement: StatusProvider
) : ParamEditor {
    override val title: String get() = commandDescription
    override val params get() = paramChips
    override val options: ImmutableList<String> get() = paramButtonOrder
    override val hint: String get() = commandName
    override val suggestions: ImmutableList<String>  get() = paramChipOrder
    override val statusProvider: StatusProvider get() = focusedElement
    override val placeholder: String get() = appId
    override val label: String get() = commandId

    override fun toString(): String =
        "GartaNixStateImpl(appId=$appId, commandId=$commandId, commandName=$commandName, " +
            "commandDescription=$commandDescription, paramChips=$paramChips, paramButtonOrder=$paramButtonOrder, " +
            "paramChipOrder=$paramChipOrder, focusedElement=$focusedElement)"

    companion object {
        /**
         * A single shared empty instance, with blank strings, empty collections and default focus,
         * returned by empty().
         */
        private val EMPTY = CommandInputState(
            appId = "",
            commandId = "",
            commandName = "",
            commandDescription = "",
            paramChips = persistentMapOf(),
            paramButtonOrder = persistentListOf(),
            paramChipOrder = persistentListOf(),
            focusedElement = StatusProvider.DefaultStatusProvider
        )

        /**
         * Only CommandContent yields a populated state; any other content gives the empty one.
         * Focus goes to the first id in addedCommandParamOrder only when activeFirstChip is set
         * and that id maps to a chip, so an order [lang] with a lang chip focuses it, while an
         * empty order or a missing chip falls back to the default provider.
         */
        fun fromInput(initialInputParam: MessageContent2, activeFirstChip: Boolean): CommandInputState {
            return if (initialInputParam is MessageContent2.CommandContent) {
                val chipOrder = initialInputParam.addedCommandParamOrder
                val firstChip = initialInputParam.commandParams[chipOrder.firstOrNull()]
                // 첫 chip이 없거나 focus하지 않는 경우 기본 상태
                val focusElement = if (!activeFirstChip || chipOrder.isEmpty() || firstChip == null) {
                    StatusProvider.DefaultStatusProvider
                } else {
                    firstChip
                }

                CommandInputState(
                    appId = initialInputParam.appId,
                    commandId = initialInputParam.commandId,
                    commandName = initialInputParam.commandName,
                    commandDescription = initialInputParam.commandDescription,
                    paramChips = initialInputParam.commandParams,
                    paramButtonOrder = initialInputParam.commandParamOrder,
                    paramChipOrder = chipOrder,
                    focusedElement = focusElement
                )
            } else {
                empty()
            }
        }

        fun empty() = EMPTY
    }
}
