/*
 * Drives a snippet form screen: load fetches a snippet hook, parses its layout array into typed
 * components, and publishes them through state, while events carries one-off URL opens. User
 * actions such as typing, toggling dropdown items, opening the dropdown sheet, and clicking
 * buttons or list items rewrite the component list in state and mirror entered values into
 * inputValues. A submit button sends the stored snippet JSON and a snapshot of inputValues, then
 * replaces both with what the server returns. load must run first, because submitting reads the
 * hook ids it stores, and any failure calls handleError and moves state to ErrorState.
 */
package app.snippet.ui

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.snippet.SnippetManager
import io.channel.desk.android.domain.serialization.core.channelJson
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import snippet.properties.InvalidTypeSnippetProperties
import snippet.properties.SnippetButtonActionType
import snippet.properties.SnippetButtonProperties
import snippet.properties.SnippetDropdownProperties
import snippet.properties.SnippetInputProperties
import snippet.properties.SnippetListActionType
import snippet.properties.SnippetListProperties
import snippet.properties.SnippetProperties
import androidx.lifecycle.viewModelScope

/**
 * Error reporting comes from the injected ErrorHandleDelegate, which supplies handleError.
 */
class SnippetViewModel constructor(
    private val snippetManager: SnippetManager,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    private val _state = MutableStateFlow<SnippetState>(SnippetState.LoadingState)
    val state: StateFlow<SnippetState> = _state.asStateFlow()

    /**
     * No replay or buffer is configured, so emit suspends until current collectors take the event,
     * and an event emitted with no collector is dropped.
     */
    private val _events = MutableSharedFlow<SnippetEvent>()
    val events: SharedFlow<SnippetEvent> = _events.asSharedFlow()

    /**
     * Maps a component id to its current value and is sent on submit; it is seeded from input and
     * dropdown components when a layout is parsed and edited by user actions.
     */
    private val inputValues = mutableMapOf<String, String>()

    private lateinit var channelId: String
    private lateinit var snippetHookId: String
    private lateinit var userId: String
    /**
     * Raw JSON text of the last received snippet object, sent back unchanged on submit.
     */
    private var snippet: String = "{}"

    /**
     * Expects response.snippet.layout to be an array; a missing key or wrong shape throws, which
     * both callers turn into ErrorState.
     */
    private fun parseComponents(response: JsonObject): List<SnippetProperties> {
        val layout = response.getValue("snippet").jsonObject.getValue("layout").jsonArray
        return layout.mapNotNull { jsonItem ->
            val content = jsonItem.jsonObject.toString()
            // An item that fails to decode is kept as InvalidTypeSnippetProperties with its raw
            // JSON, so one bad item never hides the rest; its type falls back to a placeholder
            // text when the item has no id.
            val properties = runCatching { channelJson.decodeFromString<SnippetProperties>(content) }.getOrNull() ?: InvalidTypeSnippetProperties(
                id = jsonItem.jsonObject["id"]?.jsonPrimitive?.content ?: "id is null",
                rawSnippetProperties = content,
            )

            // Seeds inputValues with each input's and dropdown's initial value, so an untouched
            // field is still submitted.
            when (properties) {
                is SnippetInputProperties -> {
                    inputValues[properties.id] = properties.value
                }

                is SnippetDropdownProperties -> {
                    inputValues[properties.id] = properties.value
                }

                else -> {
                    // do nothing
                }
            }

            properties
        }
    }

    fun load(
        channelId: String,
        userId: String,
        snippetHookId: String,
    ) {
        this.channelId = channelId
        this.userId = userId
        this.snippetHookId = snippetHookId

        viewModelScope.launch {
            // Cancellation is rethrown so the coroutine can stop; other failures become an error state.
            val result = try {
                val response = snippetManager.fetchSnippetHook(
                    channelId = channelId,
                    userId = userId,
                    snippetHookId = snippetHookId,
                )
                // Stored before parsing, so a layout that then fails to parse still leaves the new
                // snippet text here.
                snippet = response["snippet"].toString()
                val properties = parseComponents(response)

                _state.value = SnippetState.LoadedState(snippetProperties = properties.toImmutableList())
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure({
                handleError(it, consumed = true)
                _state.value = SnippetState.ErrorState
            })
        }
    }

    private fun currentComponents(): List<SnippetProperties> {
        // Empty unless state is LoadedState, so the actions below find no component while loading
        // or after an error.
        return (_state.value as? SnippetState.LoadedState)?.snippetProperties.orEmpty()
    }

    private fun submitSnippet(button: SnippetButtonProperties) {
        viewModelScope.launch {
            // Compare-and-set loop: it retries if another update replaced the state between the
            // read and the write, and it gives up without submitting when the state is not
            // LoadedState.
            while (true) {
                val value = _state.value
                if (value !is SnippetState.LoadedState) {
                    return@launch
                }
                if (_state.compareAndSet(value, value.copy(isSubmitting = true))) {
                    break
                }
            }

            // Cancellation is rethrown so the coroutine can stop; other failures become an error state.
            val result = try {
                // toMap sends a copy, so edits made while the request is running do not change
                // what is sent.
                val response = snippetManager.submitSnippetHook(
                    channelId = channelId,
                    userId = userId,
                    snippetHookId = snippetHookId,
                    componentId = button.id,
                    rawSnippetJsonString = snippet,
                    submit = inputValues.toMap(),
                )
                snippet = response["snippet"].toString()
                // Cleared before reparsing so the new layout's inputs and dropdowns reseed it from
                // scratch.
                inputValues.clear()
                _state.value = SnippetState.LoadedState(
                    snippetProperties = parseComponents(response).toImmutableList(),
                    isSubmitting = false,
                )
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure {
                handleError(it, consumed = true)
                _state.value = SnippetState.ErrorState
            }
        }
    }

    fun clickButton(id: String) {
        // A missing id gives null, which also fails the type check, so unknown or non-button ids
        // return early.
        val component: SnippetButtonProperties = currentComponents().find { it.id == id }.let {
            if (it !is SnippetButtonProperties) return

            it
        }

        when (component.actionType) {
            SnippetButtonActionType.Submit -> submitSnippet(component)
            SnippetButtonActionType.Url -> viewModelScope.launch {
                // A button without actionUrl emits an empty URL.
                _events.emit(SnippetEvent.OpenUrl(component.actionUrl.orEmpty()))
            }
            SnippetButtonActionType.Unknown -> {
                // do nothing
            }
        }
    }

    fun updateInputValue(
        id: String,
        inputValue: String,
    ) {
        // Only the matching input component changes, and its error is cleared.
        val updatedComponents = currentComponents().map { component ->
            if (component.id != id || component !is SnippetInputProperties) {
                return@map component
            }

            component.copy(
                value = inputValue,
                error = null,
            )
        }

        inputValues[id] = inputValue
        // The new LoadedState is built from the component list and the current isSubmitting, so any
        // open dropdown sheet takes its constructor default.
        _state.value = SnippetState.LoadedState(
            snippetProperties = updatedComponents.toImmutableList(),
            isSubmitting = (_state.value as? SnippetState.LoadedState)?.isSubmitting == true,
        )
    }

    fun onInputSelected(
        id: String,
    ) {
        // The component is read before the update below, so the sheet reflects the dropdown's
        // value at call time.
        val component = currentComponents().find { it.id == id } as? SnippetDropdownProperties ?: return

        _state.update {
            if (it is SnippetState.LoadedState) {
                // The selected item is the one whose id equals the dropdown's value; with nothing
                // chosen (value "") it is null unless some item id is empty.
                val selectedDropdownItem = component.items.find { item -> item.id == component.value }
                val items = component.items.toImmutableList()
                val dropdownBottomSheetState = SnippetState.LoadedState.DropdownBottomSheetState(
                    dropdownPropertiesId = component.id,
                    selectedItemId = selectedDropdownItem,
                    items = items,
                )
                it.copy(
                    dropdownBottomSheetState = dropdownBottomSheetState,
                )
            } else {
                it
            }
        }
    }

    fun clearLoading() {
        // Closes the dropdown sheet by clearing its state; non-loaded states are left unchanged.
        _state.update {
            if (it is SnippetState.LoadedState) {
                it.copy(dropdownBottomSheetState = null)
            } else {
                it
            }
        }
    }

    fun toggleDropdownItem(
        componentId: String,
        dropdownItemId: String,
    ) {
        val updatedComponents = currentComponents().map { component ->
            if (component.id != componentId || component !is SnippetDropdownProperties) {
                return@map component
            }

            // Toggle: choosing a different item selects it, and choosing the current one deselects
            // it. Example: with value a, toggling a gives "" and removes the entry from
            // inputValues; toggling b then gives b.
            if (component.value != dropdownItemId) {
                inputValues[componentId] = dropdownItemId
                component.copy(value = dropdownItemId)
            } else {
                inputValues.remove(componentId)
                component.copy(value = "")
            }
        }

        // As in updateInputValue, isSubmitting is kept and the other LoadedState fields take their
        // constructor defaults here.
        _state.value = SnippetState.LoadedState(
            snippetProperties = updatedComponents.toImmutableList(),
            isSubmitting = (_state.value as? SnippetState.LoadedState)?.isSubmitting == true,
        )
    }

    fun clickListItem(
        componentId: String,
        listItemId: String,
    ) {
        // Returns when the component is not a list or the item id is not among its items.
        val component = currentComponents().find { it.id == componentId } as? SnippetListProperties ?: return
        val item = component.items.find { it.id == listItemId } ?: return

        when (item.actionType) {
            SnippetListActionType.Unknown -> {
                // do nothing
            }
            // Emits OpenUrl with an empty string when the item has no actionUrl.
            SnippetListActionType.Url -> viewModelScope.launch {
                _events.emit(SnippetEvent.OpenUrl(item.actionUrl.orEmpty()))
            }
        }
    }
}
