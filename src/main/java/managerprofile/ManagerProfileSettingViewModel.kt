/*
 * Loads one manager's profile and the available languages into an editor state, lets the screen
 * edit the name, the description and per-language translations, and saves them. The init block
 * fetches the manager and the language map, then moves the state from Loading to Idle. Most edit
 * methods act only while the state is Idle, through updateIdleValue. setResultAndSave sends a
 * snapshot of the state. It spreads server field errors onto the top-level fields and the
 * translation items, and passes other errors to the delegate. On success it fetches boot info and
 * emits a reboot event through the shared event flow.
 */
package managerprofile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.device3.BootInfoProvider as GetBootInfoUseCase
import com.dordavel.channel.desk.android.model.api.Language
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.Error
import com.dordavel.channel.desk.android.model.error.HttpError
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import app.extensions.mapInPlace
import app.extensions.orDefault
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.NameDesc
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.GetLanguagesUseCase
import app.manager6.GetManagerUseCase2 as GetManagerUseCase
import app.profile.EditorState
import app.profile.ManagerProfileEvent
import app.profile.ManagerProfileSettingTranslationItem
import app.extensions.updateIdleValue
import profileupdate.UpdateManagerProfileUseCase
import androidx.lifecycle.viewModelScope

/**
 * Errors that are not field errors go to handleError, which comes from the ErrorHandleDelegate
 * passed in.
 */
class ManagerProfileSettingViewModel(
    private val getManagerUseCase: GetManagerUseCase,
    private val updateManagerProfileUseCase: UpdateManagerProfileUseCase,
    private val getBootInfoUseCase: GetBootInfoUseCase,
    private val getAvailableLanguagesRequestUseCase: GetLanguagesUseCase,
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * requireNotNull makes construction fail at once if either key is missing from the saved
     * state.
     */
    private val channelId: String = requireNotNull(savedStateHandle.get<String>("channelId"))
    private val managerId: String = requireNotNull(savedStateHandle.get<String>("managerId"))

    /**
     * Starts as Loading, and only the init block moves it to Idle, so the edit methods do nothing
     * until loading succeeds.
     */
    private val _stateFlow = MutableStateFlow<EditorState>(EditorState.Loading)
    internal val stateFlow: StateFlow<EditorState> = _stateFlow

    /**
     * A replay of 1 means a collector that subscribes late still gets the latest event.
     */
    private val _eventChannel = MutableSharedFlow<Event<ManagerProfileEvent>>(1)
    val eventFlow: SharedFlow<Event<ManagerProfileEvent>> = _eventChannel

    init {
        viewModelScope.launch {
            // Cancellation is rethrown, every other failure becomes a failed result
            val result = try {
                val manager = getManagerUseCase.getManager(channelId, managerId)
                val name = manager.defaultName
                // A null description becomes an empty string. The editable values and the saved
                // values start out equal.
                val description = manager.defaultDescription ?: ""
                val availableLanguageMap = getAvailableLanguageMap()
                val translations = buildLocalizedItems(manager, availableLanguageMap)
                _stateFlow.update {
                    EditorState.Idle(
                        name = name,
                        description = description,
                        translations = translations,
                        nameError = null,
                        descriptionError = null,
                        isSaveLoading = false,
                        initialName = name,
                        initialDescription = description,
                        initialTranslations = translations,
                        focusTranslationItemIndex = null,
                        availableLanguageMap = availableLanguageMap
                    )
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure { exception ->
                if (exception is CancellationException) throw exception
                handleError(ChannelError.newInstance(exception), shouldFinishScreen = true)
            }
        }
    }
    
    private fun handleErrors(errors: List<Error>) {
        data class NameDescTranslationError(
            val languageCode: String,
            val field: String,
            val message: String?
        )

        // The error counts as a top-level error only when path equals field. A translation error
        // whose field is "name" has a longer path, so it is not taken here.
        val nameError = errors.find { it.field == "name" && it.path == it.field }
        val descriptionError = errors.find { it.field == "description" && it.path == it.field }
        // For example, the path "nameDescI18nMap[ko].description" gives the language code "ko" and
        // the field "description". Only two lowercase letters match as a code.
        val namesRegexp = Regex("^nameDescI18nMap\\[([a-z]{2})]\\.(name|description)$")
        // associateBy keeps one error per language code. If both name and description fail for one
        // language, only the later error in the list stays.
        val translationErrors = errors.mapNotNull {
            it.path?.let { path ->
                namesRegexp.matchEntire(path)?.groupValues?.let { (_, languageCode, field) ->
                    NameDescTranslationError(languageCode = languageCode, field = field, message = it.message)
                }
            }
        }.associateBy { it.languageCode }
        
        // If the state is not Idle, the list is empty, and updateIdleValue below changes nothing.
        val currentState = _stateFlow.value.asIdle()
        val updatedTranslations = (currentState?.translations ?: emptyList()).toMutableList().apply {
            mapInPlace { item ->
                val translationError = translationErrors[item.language.code] ?: return@mapInPlace item
                when(translationError.field) {
                    "name" -> item.copy(nameErrorMessage = translationError.message)
                    "description" -> item.copy(descriptionErrorMessage = translationError.message)
                    else -> error("Regexp above have filtered fields other than 'name' or 'description', this branch should not be reached")
                }
            }
        }
        
        _stateFlow.updateIdleValue {
            copy(
                translations = updatedTranslations.toImmutableList(),
                nameError = nameError?.message,
                descriptionError = descriptionError?.message
            )
        }
        
        // This finds the first translation that carries an error. If that is index 2, focus moves
        // to 2 and the scroll event carries 5.
        val errorTranslationIndex = updatedTranslations.indexOfFirst { !it.hasError.not() }
        if (errorTranslationIndex >= 0) {
            setFocusedIndex(errorTranslationIndex)
            viewModelScope.launch {
                _eventChannel.emit(Event(ManagerProfileEvent.ScrollToIndex(errorTranslationIndex + 3)))
            }
        }
    }

    fun updateName(name: String) {
        _stateFlow.updateIdleValue { copy(name = name) }
    }

    fun updateDescription(description: String) {
        _stateFlow.updateIdleValue { copy(description = description) }
    }

    /**
     * Languages are keyed by code, and when two share a key, associateBy keeps only the last one.
     */
    private suspend fun getAvailableLanguageMap(): ImmutableMap<String, Language> {
        return getAvailableLanguagesRequestUseCase.getLanguages()
            .associateBy { it.code.orDefault("") }
            .toImmutableMap()
    }

    /**
     * The state is captured here, before the launch, so edits made while saving are not sent. The
     * call returns silently if the state is not Idle.
     */
    fun setResultAndSave() {
        val state = _stateFlow.value.asIdle() ?: return
        viewModelScope.launch {
            _stateFlow.updateIdleValue { copy(isSaveLoading = true) }

            // Cancellation is rethrown, every other failure becomes a failed result
            val result = try {
                // Items with a null code are dropped, and when codes repeat, the last item wins.
                val translations = state.translations.filter { it.language.code != null }
                    .associate { it.language.code!! to it.nameDesc }
                updateManagerProfileUseCase.invoke(
                    channelId = channelId,
                    name = state.name,
                    description = state.description,
                    translations = translations
                )
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            result.onFailure { exception ->
                if (exception is CancellationException) throw exception
                val error = ChannelError.newInstance(exception)
                // isSaveLoading is reset before the error is routed, so the form is editable again.
                _stateFlow.updateIdleValue { copy(isSaveLoading = false) }

                if (error is HttpError) {
                    // Top-level errors from an earlier save are cleared first, so only the errors
                    // in this response show.
                    _stateFlow.updateIdleValue { copy(nameError = null, descriptionError = null) }
                    handleErrors(error.errors)
                } else {
                    handleError(error)
                }
            }.onSuccess {
                // On success, isSaveLoading stays true while the reboot event is emitted with the name
                // that was saved.
                val bootInfo = getBootInfoUseCase.getBootInfo() ?: return@onSuccess
                _stateFlow.updateIdleValue { copy(nameError = null, descriptionError = null, isSaveLoading = true) }
                _eventChannel.emit(Event(ManagerProfileEvent.RebootChannelIO(bootInfo, state.name)))
            }
        }
    }

    /**
     * Returns without change if the state is not Idle or if findLanguage yields no language for
     * the code.
     */
    fun upsertLanguageTranslation(languageCode: String, name: String, description: String) {
        val state = _stateFlow.value.asIdle() ?: return
        val language = state.findLanguage(languageCode) ?: return
        val translationItem = ManagerProfileSettingTranslationItem(
            language = language,
            nameErrorMessage = null,
            descriptionErrorMessage = null,
            nameDesc = NameDesc(name = name, description = description),
        )
        val translations = state.translations.toPersistentList().builder().apply {
            // An existing item with the same code is replaced in place. Otherwise the new item is
            // appended, and the list is then re-sorted by language name.
            val itemIndex = indexOfFirst { it.language.code == languageCode }
            if (itemIndex >= 0) {
                this[itemIndex] = translationItem
            } else {
                add(translationItem)
            }
            
            if (this.size > 1) {
                sortWith(compareBy { it.language.name })
            }
        }.build()
        // The new state is a copy of the snapshot read at the start, with only the translations
        // replaced.
        _stateFlow.update { state.copy(translations = translations) }
    }

    /**
     * Passing null clears the focus.
     */
    fun setFocusedIndex(index: Int?) {
        _stateFlow.updateIdleValue { copy(focusTranslationItemIndex = index) }
    }
    
    /**
     * Only forwards the item and the codes already in use as an event. The screen opens the
     * editor.
     */
    fun launchTranslationEditor(
        translationItem: ManagerProfileSettingTranslationItem?,
        usedLanguageCodes: ImmutableList<String>
    ) {
        viewModelScope.launch {
            _eventChannel.emit(Event(ManagerProfileEvent.LaunchTranslationEditor(translationItem, usedLanguageCodes)))
        }
    }

    private fun buildLocalizedItems(
        manager: Manager,
        availableLanguageMap: Map<String, Language>
    ): ImmutableList<ManagerProfileSettingTranslationItem> {
        val translationMap = manager.nameDescI18nMap
        // Translation codes missing from the available-language map are skipped. The rest are
        // sorted by language name, the same order upsertLanguageTranslation keeps.
        return buildList {
            translationMap?.forEach { (code, namesDesc) ->
                val language = availableLanguageMap[code]
                if (language != null) {
                    add(
                        ManagerProfileSettingTranslationItem(
                            language = language,
                            nameErrorMessage = null,
                            descriptionErrorMessage = null,
                            nameDesc = namesDesc
                        )
                    )
                }
            }
        }.sortedWith(compareBy { it.language.name }).toImmutableList()
    }
    
    /**
     * Clears nameDesc on the item for this code but keeps the item itself. If no item matches, the
     * translations stay the same, though the state is still rewritten from the snapshot.
     */
    fun selectLanguage(languageCode: String) {
        val idleState = _stateFlow.value.asIdle() ?: return
        val translations = idleState.translations.toPersistentList().builder()
        val modifiedIndex = translations.indexOfFirst { it.language.code == languageCode }
        if (modifiedIndex >= 0) {
            translations[modifiedIndex] = translations[modifiedIndex].copy(nameDesc = null)
        }
        _stateFlow.update { idleState.copy(translations = translations.build()) }
    }
}
