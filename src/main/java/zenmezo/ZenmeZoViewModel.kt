/*
 * Loads a channel's default name, description and per-language translations into an editable
 * screen state and saves them back. Initialisation fetches the channel and the available
 * languages, builds a lookup table keyed by language code, and moves the state from Loading to
 * Idle. The editing methods change state only while it is Idle, either through updateIdleValue or by
 * reading the Idle snapshot first. setResultAndSave sends that snapshot; on success it emits a
 * Finish effect, and on an HTTP error it attaches field errors to the name, the description and
 * the translation items, then scrolls to the first translation with an error. One-off effects
 * travel through a replaying shared flow.
 */
package zenmezo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.channel.GetChannelUseCase
import app.channel.UpdateChannelProfileUseCase
import app.channelprofile.ZenmeZoState
import app.channelprofile.ZenmeZoTranslationItem
import app.channelprofile.Effect
import app.extensions.updateIdleValue
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.extensions.mapInPlace
import app.extensions.orDefault
import com.dordavel.channel.desk.android.model.api.Language
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.Error
import com.dordavel.channel.desk.android.model.error.HttpError
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.NameDesc
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.mutate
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
import androidx.lifecycle.viewModelScope

/**
 * Error display calls such as handleError and handleErrors' inputs come from the supplied delegate,
 * to which the ErrorHandleDelegate interface is forwarded.
 */
class ZenmeZoViewModel(
    private val getChannelUseCase: GetChannelUseCase,
    private val updateChannelProfileUseCase: UpdateChannelProfileUseCase,
    private val getAvailableLanguagesRequestUseCase: GetLanguagesUseCase,
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * A missing "channelId" entry throws at construction, and a value that is not a String fails
     * the cast.
     */
    private val channelId = requireNotNull(savedStateHandle.get<Any>("channelId")) as String

    private val state = MutableStateFlow<ZenmeZoState>(ZenmeZoState.Loading)
    val stateFlow: StateFlow<ZenmeZoState> = state
    /**
     * With replay set to 1, the most recent effect is delivered again to a collector that
     * subscribes after it was emitted.
     */
    private val eventChannel = MutableSharedFlow<Event2<Effect>>(replay = 1)
    val events: SharedFlow<Event2<Effect>> = eventChannel

    init {
        viewModelScope.launch {
            try {
                val channel = getChannelUseCase(channelId)
                val channelName = channel.defaultName
                val channelDesc = channel.defaultDescription.orEmpty()
                // Languages are keyed by code, a null code becomes the key "", and a later
                // language with the same code replaces an earlier one.
                val lookupTablePerLanguage: ImmutableMap<String, Language> = getAvailableLanguagesRequestUseCase
                    .getLanguages()
                    .associateBy { it.code.orDefault("") }
                    .toImmutableMap()
                // Translations whose code has no entry in the lookup table are dropped here.
                val translations = channel.toLanguageItems(lookupTablePerLanguage)
                state.update {
                    // The initial fields receive the same values as the editable ones, so right
                    // after loading they are equal.
                    ZenmeZoState.Idle(
                        name = channelName,
                        description = channelDesc,
                        translations = translations,
                        nameError = null,
                        descriptionError = null,
                        isSaveLoading = false,
                        initialName = channelName,
                        initialDescription = channelDesc,
                        initialTranslations = translations,
                        focusTranslationItemIndex = null,
                        availableLanguageMap = lookupTablePerLanguage
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the scope is not reported as a load
                // failure.
                throw e
            } catch (e: Throwable) {
                // Any other failure shows the error and finishes the screen, and the state stays
                // Loading.
                handleError(ChannelError.newInstance(e), shouldFinishScreen = true)
            }
        }
    }

    fun updateName(name: String) {
        state.updateIdleValue { copy(name = name) }
    }

    fun setResultAndSave() {
        // The Idle snapshot is read before the coroutine starts, so edits made after this call are
        // not part of the request; outside Idle, nothing happens.
        val idle = stateFlow.value.asIdle() ?: return
        viewModelScope.launch {
            // The loading flag is raised only if the state is still Idle when the coroutine runs.
            state.updateIdleValue { copy(isSaveLoading = true) }
            val saveResult = try {
                // Translations with a null language code or no NameDesc are skipped, and the rest
                // form a map from code to NameDesc.
                updateChannelProfileUseCase.updateProfile(
                    channelId,
                    idle.name,
                    idle.description,
                    idle.translations
                        .filter { it.language.code != null && it.nameDesc != null }
                        .associate { it.language.code!! to it.nameDesc!! }
                )
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            saveResult.exceptionOrNull()?.let { exception ->
                if (exception is CancellationException) {
                    throw exception
                }

                // The loading flag is cleared before the errors are shown so that the user can
                // retry.
                val channelError = ChannelError.newInstance(exception)
                state.updateIdleValue { copy(isSaveLoading = false) }

                // For HTTP errors, earlier field messages are wiped first, so only the errors from
                // this response remain.
                if (channelError is HttpError) {
                    state.updateIdleValue { copy(nameError = null, descriptionError = null) }
                    handleErrors(channelError.errors)
                } else {
                    handleError(channelError)
                }
            }

            if (saveResult.isSuccess) {
                // The loading flag stays true on success, so the screen keeps showing progress
                // until the Finish effect is handled.
                state.updateIdleValue { copy(nameError = null, descriptionError = null, isSaveLoading = true) }
                eventChannel.emit(Event2(Effect.Finish))
            }
        }
    }

    fun updateDescription(description: String) {
        state.updateIdleValue { copy(description = description) }
    }

    fun selectLanguageIndex(index: Int?) {
        state.updateIdleValue { copy(focusTranslationItemIndex = index) }
    }

    /**
     * Clears the error messages on the first item with this code while keeping the item itself; an
     * unknown code leaves the list as it was. The new state is built from the snapshot read here,
     * not from the value inside update.
     */
    fun clearLanguageError(languageCode: String) {
        state.value.asIdle()?.also { idle ->
            val newTranslations = idle.translations.toPersistentList().mutate {
                it.indexOfFirst { it.language.code == languageCode }.takeIf { it >= 0 }?.apply {
                    it[this] = it.get(this).copy(nameErrorMessage = null, descriptionErrorMessage = null)
                }
            }
            state.update {
                idle.copy(
                    translations = newTranslations
                )
            }
        }
    }

    /**
     * Returns early when the code is not among the available languages. The new item carries no
     * error messages, so editing a translation also clears its errors.
     */
    fun updateTranslation(languageCode: String, name: String, description: String) {
        state.value.asIdle()?.also { idle ->
            val language = idle.getLanguageByCode(languageCode) ?: return
            val item = ZenmeZoTranslationItem(
                language = language,
                nameErrorMessage = null,
                descriptionErrorMessage = null,
                nameDesc = NameDesc(name = name, description = description)
            )

            // An existing entry is replaced in place and a new one is appended; the list is then
            // re-sorted by language name, so with "English" and "Korean" present, adding "German"
            // places it between them.
            val newTranslations = idle.translations.toPersistentList().mutate {
                val index = it.indexOfFirst { it.language.code == languageCode }
                if (index >= 0) {
                    it[index] = item
                } else {
                    it.add(item)
                }
                if (it.size > 1) {
                    it.sortWith(SortByName())
                }
            }

            state.update {
                idle.copy(
                    translations = newTranslations
                )
            }
        }
    }

    /**
     * Drops the translation of the given language, as the translation editor asks when it deletes
     * one; an unknown code leaves the list as it was.
     */
    fun removeTranslation(languageCode: String) {
        state.value.asIdle()?.also { idle ->
            val newTranslations = idle.translations.toPersistentList().mutate {
                it.removeAll { item -> item.language.code == languageCode }
            }
            state.update {
                idle.copy(
                    translations = newTranslations
                )
            }
        }
    }

    /**
     * Emitting happens in a coroutine because emit suspends; the replay buffer keeps this effect
     * for a late collector.
     */
    fun launchTranslationEditor(
        item: ZenmeZoTranslationItem?,
        usedLanguageCodes: ImmutableList<String>
    ) {
        viewModelScope.launch {
            eventChannel.emit(
                Event2(
                    Effect.LaunchTranslationEditor(
                        item,
                        usedLanguageCodes,
                    )
                )
            )
        }
    }

    /**
     * Maps server errors onto the state. The name and description errors need path equal to
     * field, which keeps translation name and description errors out of them.
     */
    private fun handleErrors(errors: List<Error>) {
        val nameError = errors.firstOrNull { it.field == "name" && it.path == it.field }
        val descriptionError = errors.firstOrNull { it.field == "description" && it.path == it.field }
        // Path examples: nameDescI18nMap[ko].name, nameDescI18nMap[zh].description.
        val translationErrorRegex = "^nameDescI18nMap\\[([a-z]{2})]\\.(name|description)$".toRegex()
        // associateBy keeps the last error per language, so when both the name and the description
        // of one language fail, only the later error is shown.
        val translationsToImportErrors = errors.mapNotNull { error ->
            error.path?.let { path ->
                translationErrorRegex.matchEntire(path)?.groupValues?.let {
                    TranslationError(
                        languageCode = it[1],
                        field = it[2], // name or description
                        message = error.message
                    )
                }
            }
        }.associateBy { it.languageCode }

        // Starts from the current Idle translations, or from an empty list when the state is not
        // Idle.
        val newTranslations = state.value.asIdle()?.translations.orEmpty().toMutableList()
        newTranslations.mapInPlace {
            // Items with no matching error are returned unchanged, and so are any messages they
            // already carry.
            val translationError = translationsToImportErrors[it.language.code] ?: return@mapInPlace it
            when (translationError.field) {
                "name" -> it.copy(nameErrorMessage = translationError.message)
                "description" -> it.copy(descriptionErrorMessage = translationError.message)
                else -> error("Regexp above have filtered fields other than 'name' or 'description', this branch should not be reached")
            }
        }

        // Null messages clear the name and description errors when the response has none for those
        // fields.
        state.updateIdleValue {
            copy(
                translations = newTranslations.toImmutableList(),
                nameError = nameError?.message,
                descriptionError = descriptionError?.message
            )
        }
        // The first translation with an error is focused, and the scroll target is its index plus
        // three, so index 0 scrolls to 3.
        newTranslations.indexOfFirst { it.hasError }.takeIf { it >= 0 }?.let { index ->
            selectLanguageIndex(index)
            viewModelScope.launch {
                eventChannel.emit(Event2(Effect.ScrollToIndex(index + 3)))
            }
        }
    }

    /**
     * A null nameDescI18nMap yields an empty list, and the result is sorted by language name.
     */
    private fun Channel.toLanguageItems(
        lookupTablePerLanguage: Map<String, Language>
    ): ImmutableList<ZenmeZoTranslationItem> {
        return nameDescI18nMap?.mapNotNull { (languageCode, nameDesc) ->
            lookupTablePerLanguage[languageCode]?.let {
                ZenmeZoTranslationItem(
                    language = it,
                    nameErrorMessage = null,
                    descriptionErrorMessage = null,
                    nameDesc = nameDesc
                )
            }
        }.orEmpty().sortedWith(SortLanguagesByName()).toImmutableList()
    }

    /**
     * compareValues orders a null name before any non-null one.
     */
    private class SortLanguagesByName : Comparator<ZenmeZoTranslationItem> {
        override fun compare(
            lhs: ZenmeZoTranslationItem,
            rhs: ZenmeZoTranslationItem
        ): Int {
            return compareValues(lhs.language.name, rhs.language.name)
        }
    }

    private class SortByName : Comparator<ZenmeZoTranslationItem> {
        override fun compare(
            lhs: ZenmeZoTranslationItem,
            rhs: ZenmeZoTranslationItem
        ): Int {
            return compareValues(lhs.language.name, rhs.language.name)
        }
    }

    /**
     * Holds one parsed translation error: a language code, the field "name" or "description", and
     * the server message.
     */
    private data class TranslationError(
        val languageCode: String,
        val field: String,
        val message: String?
    )

    private companion object
}
