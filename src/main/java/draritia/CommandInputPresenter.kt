/*
 * Manages the parameter chips of a command being composed, holding a CommandInputState in a
 * MutableStateFlow that callers observe as a ParamEditor. Each user action (select, edit, focus,
 * remove) replaces the whole state through update, validating chips with validateChip and keeping
 * a snapshot of the focused chip in focusedElement. paramChips holds every parameter, while
 * paramChipOrder lists the ones the user has added, in order, and getCommandText turns that order
 * into text. isTextEmpty is the check before sending: it flags, resets and focuses the first chip
 * that still needs input.
 */
package draritia

import app.chat.input.ChoiceSelection
import app.chat.input.MessageContent2
import app.chat.input.MobiusParamChip
import app.chat.input.ParamEditor
import app.chat.input.StatusProvider
import app.composer.MobiusConfig
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * chip을 관리하기 위한 클래스
 */
class CommandInputPresenter(
    config: MobiusConfig
) : TextFieldController {
    /**
     * Starts from the config's active parameter with no chip focused; content that is not a
     * command gives the empty state.
     */
    private val stateStore = MutableStateFlow(CommandInputState.fromInput(config.activeParam, false))

    override val state: StateFlow<ParamEditor> = stateStore

    /**
     * Clears the chip's value and closes it, rebuilding the map keyed by each chip's chipId, and
     * appends the id to the end of paramChipOrder if it is absent, so a newly touched chip shows
     * last.
     */
    private fun resetChipState(id: String) {
        // 1. chip을 아직 손도 안 댄 상태로 리셋
        stateStore.update {
            it.copy(
                paramChips = it.paramChips.values.associate { value ->
                    value.chipId to (if (value.chipId == id) {
                        value.copy(
                            chipValue = "",
                            status = ParamEditor.Status2.Closed
                        )
                    }
                    else {
                        value
                    })
                }.toImmutableMap(),
                paramChipOrder = if (id in it.paramChipOrder) {
                    it.paramChipOrder
                } else {
                    (it.paramChipOrder + id).toImmutableList()
                }
            )
        }
    }

    /**
     * Renders a chip as name:value, so name "lang" with value "en" gives "lang:en"; an id with no
     * chip gives an empty label.
     */
    private fun chipLabel(id: String): CharSequence {
        val chip = stateStore.value.paramChips[id]
        return if (chip != null) {
            buildString {
                append("${chip.chipName}:")
                append(chip.chipValue)
            }
        } else {
            ""
        }
    }

    /**
     * Empty values: with searchEmptyField a required chip is Ready and an optional one Loading,
     * otherwise Closed. Non-empty values are lowercased and parsed by type first, so "TRUE" passes
     * Bool while "yes" gives Failed; a parse failure returns Disabled for Int, Failed for Bool and
     * Empty for Float. The overlay check runs only when parsing passes or the type is String or
     * Unknown.
     */
    private fun validateChip(chip: MobiusParamChip, searchEmptyField: Boolean): ParamEditor.Status2 {
        val status: ParamEditor.Status2 = if (chip.chipValue.isEmpty() && searchEmptyField) {
            if (chip.required) {
                ParamEditor.Status2.ActiveStatus.Ready
            } else {
                ParamEditor.Status2.ActiveStatus.Loading
            }
        } else if (chip.chipValue.isEmpty()) {
            ParamEditor.Status2.Closed
        } else {
            when (chip.paramType) {
                MobiusParamChip.ParamType.Int -> {
                    if (chip.chipValue.lowercase().toIntOrNull() == null) {
                        ParamEditor.Status2.ActiveStatus.Disabled
                    } else {
                        null
                    }
                }

                MobiusParamChip.ParamType.Bool -> {
                    if (chip.chipValue.lowercase().toBooleanStrictOrNull() == null) {
                        ParamEditor.Status2.ActiveStatus.Failed
                    } else {
                        null
                    }
                }

                MobiusParamChip.ParamType.Float -> {
                    if (chip.chipValue.lowercase().toFloatOrNull() == null) {
                        ParamEditor.Status2.ActiveStatus.Empty
                    } else {
                        null
                    }
                }
                MobiusParamChip.ParamType.String,
                MobiusParamChip.ParamType.Unknown -> null
            } ?: when (val overlay = chip.overlay) {
                is ChoiceSelection.Choices -> {
                    // A Choices overlay gives Closed only if the value equals some item's
                    // valueAsString; a null or empty item list, or no match, gives Idle. Any other
                    // overlay leaves the chip Closed.
                    val items = overlay.items
                    if (items.isNullOrEmpty()) {
                        ParamEditor.Status2.ActiveStatus.Idle
                    } else {
                        val find = items.find { item -> item.valueAsString == chip.chipValue }
                        if (find == null) {
                            // 값이 안 맞는 경우
                            ParamEditor.Status2.ActiveStatus.Idle
                        } else {
                            // 기존 값 유지
                            ParamEditor.Status2.Closed
                        }
                    }
                }
                else -> {
                    ParamEditor.Status2.Closed
                }
            }
        }
        return status
    }

    /**
     * Revalidates one chip with empty-field search on, so an empty required chip becomes Ready; an
     * unknown id leaves the state unchanged.
     */
    private fun updateChipValidation(id: String) {
        stateStore.update {
            val target = it.paramChips[id]
            if (target != null) {
                val newChip = target.copy(
                    status = validateChip(target, true)
                )
                it.copy(
                    paramChips = it.paramChips.toMutableMap().apply {
                        put(id, newChip)
                    }.toImmutableMap()
                )
            } else {
                it
            }
        }
    }

    /**
     * Returns true only when no candidate chip needs attention. Candidates are the added chips
     * plus the option ids, without duplicates, and an option that was not added is checked only if
     * required. A chip is flagged when validateChip returns an ActiveStatus: empty, unparsable or
     * not among its choices. Each flagged chip is revalidated, a required one not yet added is
     * reset and appended first, and only the first flagged chip receives focus.
     */
    override fun isTextEmpty(): Boolean {
        var isEmpty = true
        // suggestions is captured once, but each chip is read from the live state, which the loop
        // itself changes.
        val suggestions = state.value.suggestions
        (state.value.suggestions + state.value.options).distinct().forEach { id ->
            val chip = state.value.params[id]
            if (chip != null) {
                val isValid = if (chip.required || id in suggestions) {
                    val result = validateChip(chip, true)
                    result is ParamEditor.Status2.ActiveStatus
                } else {
                    false
                }
                if (isValid) {
                    if (chip.required && id !in suggestions) {
                        // 필수 항목은 reset해서 사용자가 설정해야 함
                        resetChipState(chip.chipId)
                    }
                    updateChipValidation(chip.chipId)
                }
                if (isEmpty) {
                    if (isValid) {
                        // 첫 오류 항목은 focus해서 사용자 편의
                        setItemFocused(chip.chipId, true)
                        isEmpty = false
                    }
                }
            }
        }
        return isEmpty
    }

    override fun getCommandText(commandName: String): String {
        return buildString {
            append(commandName)
            if (state.value.suggestions.isNotEmpty()) {
                // Added chips are joined after the command name, each preceded by a space:
                // "summarize" with chips len:3 and tone:formal gives "summarize len:3
                // tone:formal". With no added chips only the name is returned.
                stateStore.value.paramChipOrder.joinTo(this, " ", " ") { id ->
                    chipLabel(id)
                }
            }
        }
    }

    /**
     * Unknown ids are ignored; a chip not yet added is reset and appended before it is focused.
     */
    override fun selectItem(id: String) {
        val chip = stateStore.value.paramChips[id] ?: return
        if (chip.chipId !in stateStore.value.paramChipOrder) {
            // 1. chip을 아직 손도 안 댄 상태로 리셋
            resetChipState(chip.chipId)
        }

        setItemFocused(chip.chipId, true)
    }

    override fun clear() {
        stateStore.value = CommandInputState.empty()
    }

    /**
     * Only gaining focus has an effect, moving focus to the default provider rather than to any
     * chip; losing focus changes nothing.
     */
    override fun setFocused(isFocused: Boolean) {
        if (isFocused) {
            stateStore.update {
                it.copy(
                    focusedElement = StatusProvider.DefaultStatusProvider
                )
            }
        }
    }

    /**
     * Does nothing for an id not in paramChipOrder. Otherwise the chip stays in paramChips with
     * its value cleared and status Closed, leaves the order, and focus moves to the chip before
     * it: removing b from [a, b, c] focuses a and leaves [a, c]. Removing the first chip focuses
     * the default provider.
     */
    override fun removeItem(id: String) {
        val removeIndex = stateStore.value.paramChipOrder.indexOf(id)
        if (-1 != removeIndex) {
            stateStore.update {
                // 삭제한 항목 이전 chip으로 focus
                val previous = if (removeIndex > 0) {
                    it.paramChips[it.paramChipOrder[removeIndex - 1]]
                } else null

                val paramsForUi = it.paramChips.values.associate { value ->
                    value.chipId to (if (id == value.chipId) {
                        value.copy(
                            chipValue = "",
                            status = ParamEditor.Status2.Closed
                        )
                    } else {
                        value
                    })
                }

                it.copy(
                    paramChips = paramsForUi.toImmutableMap(),
                    paramChipOrder = (it.paramChipOrder - id).toImmutableList(),
                    focusedElement = previous ?: StatusProvider.DefaultStatusProvider
                )
            }
        }
    }

    /**
     * Replaces the whole state from the given content and focuses the first added chip when there
     * is one.
     */
    override fun initialize(initialTextParam: MessageContent2.CommandContent) {
        stateStore.value = CommandInputState.fromInput(
            initialInputParam = initialTextParam,
            activeFirstChip = true
        )
    }

    /**
     * Because update is inline, the return leaves this method without touching state when the id
     * has no chip. Focusing stores that chip's current snapshot as focusedElement. Unfocusing
     * keeps the current focus and revalidates the chip only if it was added, so leaving an empty
     * required chip marks it Ready.
     */
    override fun setItemFocused(id: String, isFocused: Boolean) {
        stateStore.update { oldState ->
            val target = oldState.paramChips[id] ?: return
            val focusedElement = if (isFocused) {
                target
            } else {
                oldState.focusedElement
            }
            val paramsForUi = oldState.paramChips.map { (key, value) ->
                if (key == id) {
                    if (!isFocused && id in oldState.paramChipOrder) {
                        key to value.copy(status = validateChip(value, true))
                    } else {
                        key to value
                    }
                } else {
                    key to value
                }
            }.toMap()
            // select item
            oldState.copy(
                paramChips = paramsForUi.toImmutableMap(),
                focusedElement = focusedElement
            )
        }
    }

    /**
     * Validates with empty-field search off, so clearing a value closes the chip instead of
     * flagging it. If the edited chip equals the focused snapshot, that snapshot is replaced too,
     * so focusedElement carries the new value and status.
     */
    override fun setItemValue(id: String, value: String) {
        stateStore.update {
            val chip = it.paramChips[id]
            if (chip != null) {
                val newChip = chip.copy(chipValue = value)
                val verifiedChip = newChip.copy(
                    status = validateChip(newChip, false)
                )
                it.copy(
                    paramChips = it.paramChips.toMutableMap().apply {
                        put(id, verifiedChip)
                    }.toImmutableMap(),
                    focusedElement = if (it.focusedElement == chip) {
                        verifiedChip
                    } else {
                        it.focusedElement
                    }
                )
            } else {
                it
            }
        }
    }
}
