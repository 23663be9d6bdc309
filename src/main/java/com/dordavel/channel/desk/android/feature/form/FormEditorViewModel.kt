/*
 * Backs a screen that creates or edits one custom form question: its label, whether it is
 * required, a bound profile field, a data type, an input type and its options. The UI calls
 * initialize first, which loads the channel's user and user-chat profile schemas and then, for an
 * edit, fills the state from the existing question. Every edit goes through the single state flow
 * as an immutable copy. A picker sub-state, dataSearch, drives the data type, input type and
 * profile choosers. confirm converts the options to typed values and validates them on the server,
 * then either emits a FormEditorResult or maps the server errors back into the state.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.chat2.SubmitCustomFormUseCase
import com.dordavel.channel.desk.android.enumerate.dataTypeInputTypes
import com.dordavel.channel.desk.android.feature.form.FormEditorState.OptionEditState
import com.dordavel.channel.desk.android.model.api.ProfileUserSchema
import com.dordavel.channel.desk.android.model.api.UserChatProfileSchema
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ValidationError
import app.error.ErrorHandleDelegate
import app.extensions.replaceMatching
import app.formedit.EditResult
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.AnyList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import app.userchat.usecase.GetProfileSchemasUseCase
import java.math.BigDecimal
import java.math.BigInteger
import androidx.lifecycle.viewModelScope

/**
 * Error handling is delegated wholesale to the injected ErrorHandleDelegate, so this view model
 * exposes that interface without implementing it itself.
 */
class FormEditorViewModel(
    savedStateHandle: SavedStateHandle,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getProfileSchemasUseCase: GetProfileSchemasUseCase,
    private val validateFormInputUseCase: SubmitCustomFormUseCase,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Both ids must be present in the saved state, because the !! throws at construction if either
     * is missing; channelId scopes the schema fetch and the validation call.
     */
    val channelId: String = savedStateHandle.get<String>("channelId")!!
    val managerId: String = savedStateHandle.get<String>("managerId")!!

    /**
     * This is the only writable copy of the screen state; all mutations use update or
     * updateAndGet, so each change is applied atomically over the latest value.
     */
    private val stateStore = MutableStateFlow(FormEditorState.initialState())
    val uiState: StateFlow<FormEditorState> = stateStore.asStateFlow()

    /**
     * With the default no-replay settings, a submission emitted while nothing collects actionFlow
     * is not kept for a later collector.
     */
    private val actionChannel = MutableSharedFlow<FormEditorResult>()
    val actionFlow: SharedFlow<FormEditorResult> = actionChannel.asSharedFlow()

    // 조회한 프로필 스키마 내부 보관
    private var userChatProfiles: List<UserChatProfileSchema> = emptyList()
    /**
     * Both lists stay empty until initialize's fetch finishes, so the lookups and pickers that
     * read them return nothing or empty candidates before then.
     */
    private var userProfiles: List<ProfileUserSchema> = emptyList()

    /**
     * Turns an existing question into editor state, and relies on the schema lists having been
     * loaded just before.
     */
    private fun applyInitData(initData: FormEditorIntent.Update) {
        // bindingKey로 프로필 객체 조회
        val selectedProfile = when {
            // The "userChat" prefix must be tested before "user", since "userChat.profile.x" also
            // starts with "user" and would otherwise be looked up among the user profiles.
            initData.bindingKey?.startsWith("userChat") == true ->
                findUserChatProfile(initData.bindingKey)
            initData.bindingKey?.startsWith("user") == true ->
                findUserProfile(initData.bindingKey)
            else -> FormEditorState.SelectedProfile.None
        }

        // 기본 프로필 키가 아닌 경우에만 binding key 복사/편집 가능
        val isHiddenUserProfile =
            if (selectedProfile == FormEditorState.SelectedProfile.None) true
            else (selectedProfile as? FormEditorState.SelectedProfile.UserProfile)?.bindingKey?.let {
                // A key outside the default set gives true, so a custom field is flagged as
                // already copied and edited; no profile at all also counts as true, while a lookup
                // that found nothing, which is null, falls through to false.
                it !in profileKeys
            } ?: (selectedProfile as? FormEditorState.SelectedProfile.UserChatProfile)?.bindingKey?.let {
                it !in csatKeys
            } ?: false

        stateStore.update { state ->
            // 데이터 형태에 따라 OptionEditState 재구성
            val currentOptions = when {
                initData.options == null -> OptionEditState.Unset
                // csat = 평점 (Range 타입)
                initData.bindingKey == "userChat.profile.csat" -> {
                    // For example, stored options 1, 3, 5 become the Ints [1, 3, 5] and are
                    // compared with each Scale entry's value; an unparsable entry turns into null,
                    // and if no scale matches, Five is used.
                    val rangeInt = initData.options.list
                        .map { it.toString().toIntOrNull() }
                        .toImmutableList()
                    val currentRange = OptionEditState.Range.Scale.entries.find { it.value == rangeInt }
                        ?: OptionEditState.Range.Scale.Five
                    OptionEditState.Range(currentRange)
                }
                // 일반 옵션 목록
                else -> OptionEditState.Options(
                    initData.options.map { OptionEditState.Option(it.toString()) }.toImmutableList()
                )
            }
            // Setting isLoading to false here completes the loading that initialize started for
            // the edit path.
            state.copy(
                isLoading = false,
                index = initData.index,
                label = initData.label,
                required = initData.required,
                selectedProfile = selectedProfile,
                dataType = initData.dataType,
                inputType = initData.type,
                isBindingKeyCopied = isHiddenUserProfile,
                isBindingKeyEdited = isHiddenUserProfile,
                options = currentOptions,
            )
        }
    }

    // key 추출 후 userChatProfiles에서 검색
    private fun findUserChatProfile(bindingKey: String?): FormEditorState.SelectedProfile.UserChatProfile? {
        // Strips the prefix to get the schema key, so "userChat.profile.csat" is looked up as
        // "csat"; an unknown key yields null rather than None.
        val key = bindingKey?.removePrefix("userChat.profile.") ?: return null
        return userChatProfiles.find { it.key == key }?.let {
            FormEditorState.SelectedProfile.UserChatProfile(it.icon, it.displayName, bindingKey, it.type)
        }
    }

    // key 추출 후 userProfiles에서 검색
    private fun findUserProfile(bindingKey: String?): FormEditorState.SelectedProfile.UserProfile? {
        // Same lookup as above for user profiles, e.g. "user.profile.email" is searched as
        // "email"; the full binding key is kept on the result.
        val key = bindingKey?.removePrefix("user.profile.") ?: return null
        return userProfiles.find { it.key == key }?.let {
            FormEditorState.SelectedProfile.UserProfile(it.icon, it.displayName, bindingKey, it.type)
        }
    }

    /**
     * Builds the picker candidates by rebuilding each binding key as prefix plus schema key, the
     * inverse of the find helpers, e.g. key "email" becomes "user.profile.email".
     */
    private fun buildProfileOptions(type: FormEditorState.ProfileTypeOption): List<FormEditorState.SelectedProfile> = when (type) {
        FormEditorState.ProfileTypeOption.None -> emptyList()
        // API 결과를 SelectedProfile로 변환
        FormEditorState.ProfileTypeOption.User -> userProfiles.map {
            FormEditorState.SelectedProfile.UserProfile(it.icon, it.name, "user.profile." + it.key, it.type)
        }
        // API 결과를 SelectedProfile로 변환
        FormEditorState.ProfileTypeOption.UserChat -> userChatProfiles.map {
            FormEditorState.SelectedProfile.UserChatProfile(it.icon, it.name, "userChat.profile." + it.key, it.type)
        }
    }

    // 생성/수정 분기
    fun initialize(initData: FormEditorIntent) {
        // Loading is shown before the fetch starts; each branch below is responsible for clearing
        // it.
        stateStore.update { currentState ->
            currentState.copy(isLoading = true)
        }
        viewModelScope.launch {
            // The schemas are stored before the branch so that applyInitData can resolve the
            // binding key against them.
            val profileSchemas = try {
                getProfileSchemasUseCase.fetchProfileSchemas(channelId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                stateStore.update { currentState ->
                    currentState.copy(isLoading = false)
                }
                return@launch
            }
            userChatProfiles = profileSchemas.userChatProfileSchemas
            userProfiles = profileSchemas.userProfileSchemas

            when (initData) {
                // 새로 만들기: 기본값으로 시작
                FormEditorIntent.Create -> {
                    stateStore.update { currentState ->
                        currentState.copy(isLoading = false)
                    }
                }
                // 수정: 기존 값으로 초기화
                is FormEditorIntent.Update -> {
                    applyInitData(initData)
                }
            }
        }
    }

    /**
     * Replaces any options with a fixed rating scale; confirm later expands the scale into its
     * numbers.
     */
    fun selectRange(range: OptionEditState.Range.Scale) {
        stateStore.update { it.copy(options = OptionEditState.Range(range)) }
    }

    // csat이면 SingleSelect + Range 고정
    fun updateDataType(dataType: DataType) {
        // The csat check reads the profile already in the state, so callers that change the
        // profile must update it first.
        stateStore.update { currentState ->
            val isCsat = currentState.selectedProfile?.bindingKey == "userChat.profile.csat"
            // Apart from csat, the first input type listed for the data type becomes the default.
            val newInputType = when {
                isCsat -> FormInputType.SingleSelect
                else -> dataType.dataTypeInputTypes().first()
            }
            // 입력 타입에 따라 OptionEditState 초기화
            val newOptions = when {
                isCsat -> OptionEditState.Range(OptionEditState.Range.Scale.Five)
                newInputType == FormInputType.Radio ||
                newInputType == FormInputType.Checkbox ||
                newInputType == FormInputType.MultiSelect ||
                newInputType == FormInputType.SingleSelect
                    -> OptionEditState.Empty
                else -> OptionEditState.Unset
            }
            currentState.copy(
                dataType = dataType,
                inputType = newInputType,
                options = newOptions
            )
        }
    }

    // 입력 타입에 따라 OptionEditState 초기화
    fun updateInputType(inputType: FormInputType) {
        // Changing the input type always discards the current options, because a list built for
        // one input kind is not carried over to another.
        stateStore.update { currentState ->
            val newOptions = when (inputType) {
                FormInputType.Radio,
                FormInputType.Checkbox,
                FormInputType.MultiSelect -> {
                    OptionEditState.Empty
                }
                FormInputType.SingleSelect -> {
                    // Only a csat binding turns SingleSelect into a rating scale, defaulting to
                    // Five; any other binding gets an empty option list.
                    val isCsat = currentState.selectedProfile?.bindingKey == "userChat.profile.csat"
                    if (isCsat) OptionEditState.Range(OptionEditState.Range.Scale.Five)
                    else OptionEditState.Empty
                }
                else -> OptionEditState.Unset
            }
            currentState.copy(
                inputType = inputType,
                options = newOptions
            )
        }
    }

    fun selectProfile(profile: FormEditorState.SelectedProfile) {
        // 기본 프로필 키가 아닌 경우에만 binding key 복사/편집 가능
        val isDisabled = when (profile) {
            FormEditorState.SelectedProfile.None -> true
            is FormEditorState.SelectedProfile.UserProfile ->
                profile.bindingKey !in profileKeys
            is FormEditorState.SelectedProfile.UserChatProfile ->
                profile.bindingKey !in csatKeys
        }
        // The picker is closed together with the selection so that the chooser disappears once a
        // profile is picked.
        stateStore.update {
            it.copy(
                selectedProfile = profile,
                isBindingKeyCopied = isDisabled,
                isBindingKeyEdited = isDisabled,
                dataSearch = FormEditorState.DataSearch.Idle
            )
        }
        // 선택한 프로필의 데이터 타입으로 갱신
        updateDataType(profile.dataType)
    }

    // --- Data type search ---
    fun loadDataTypes() {
        // Unknown is left out so it can never be offered as a choice.
        val allTypes = DataType.entries.filter { it != DataType.Unknown }
        val currentDataType = stateStore.value.dataType
        stateStore.update {
            it.copy(
                dataSearch = FormEditorState.DataSearch.DataTypeList(currentDataType, allTypes.toImmutableList())
            )
        }
    }

    // --- Input type search ---
    fun loadInputTypes() {
        val currentInputType = stateStore.value.inputType
        // Only the input types allowed for the current data type are offered, so the list follows
        // the latest updateDataType.
        val allInputTypes = stateStore.value.dataType.dataTypeInputTypes()
        stateStore.update {
            it.copy(
                dataSearch = FormEditorState.DataSearch.InputTypeList(currentInputType, allInputTypes.toImmutableList())
            )
        }
    }

    // --- Profile type search ---
    fun setProfileType(type: FormEditorState.ProfileTypeOption) {
        // Choosing no profile type clears the selection through selectProfile instead of opening a
        // picker.
        if (type == FormEditorState.ProfileTypeOption.None) {
            selectProfile(FormEditorState.SelectedProfile.None)
            return
        }
        // The candidates start unfiltered with an empty filter, and filterOptions narrows them
        // later.
        val currentList = buildProfileOptions(type)
        stateStore.update {
            it.copy(
                dataSearch = FormEditorState.DataSearch.OptionSearch(
                    filter = "",
                    type = type,
                    candidates = currentList.toImmutableList()
                )
            )
        }
    }

    // --- Clear methods ---
    fun clearProfileItems() {
        stateStore.update {
            // Cleared is a separate marker from Idle, and closeClearedSearch later turns it back
            // into Idle.
            it.copy(dataSearch = FormEditorState.DataSearch.Cleared)
        }
    }

    fun handleItemResult(result: EditResult) {
        // Edits apply only to an explicit option list; for Empty, Unset or Range they start from
        // an empty list.
        val currentOptions = (stateStore.value.options as? OptionEditState.Options)?.list ?: emptyList()
        val newOptions = when (result) {
            is EditResult.Delete -> currentOptions.filter { it.id != result.id }
            is EditResult.Success -> currentOptions.replaceMatching(
                OptionEditState.Option(result.value, id = result.id)
            ) { it.id == result.id }
        }
        // An edit that leaves no options stores Empty rather than an empty Options, so the state
        // holds no zero-length option list.
        stateStore.update {
            it.copy(
                options = if (newOptions.isNotEmpty()) OptionEditState.Options(newOptions.toImmutableList())
                          else OptionEditState.Empty
            )
        }
    }

    /**
     * Ignored unless a profile search is open. Each call filters the full candidate list again, so
     * a shorter query widens the results as well as narrowing them.
     */
    fun filterOptions(query: String) {
        val currentSearch = stateStore.value.dataSearch
        if (currentSearch !is FormEditorState.DataSearch.OptionSearch) return
        val allOptions = buildProfileOptions(currentSearch.type)
        // Matching is case-insensitive on the trimmed query, and an empty query keeps every
        // candidate; the filter field stores the raw query as typed.
        val filteredOptions = allOptions
            .filter { it.name.contains(query.trim(), ignoreCase = true) }
            .toImmutableList()
        stateStore.update {
            it.copy(
                dataSearch = currentSearch.copy(
                    filter = query,
                    candidates = filteredOptions
                )
            )
        }
    }

    // --- Basic inputs ---
    fun updateQuestion(question: String) {
        stateStore.update { it.copy(label = question) }
    }

    fun updateRequired(required: Boolean) {
        stateStore.update { it.copy(required = required) }
    }

    fun confirm() {
        // Runs as a coroutine because the server validation suspends; the steps below depend on
        // the snapshot taken first.
        viewModelScope.launch {
            // 로딩 상태로 전환하고 옵션 오류 표시와 오류 메시지를 비움
            val newState = stateStore.updateAndGet { state ->
                val cleanedOptions = when (val opt = state.options) {
                    is OptionEditState.Options -> OptionEditState.Options(
                        opt.list.map { it.copy(isError = false, error = null) }.toImmutableList()
                    )
                    else -> state.options
                }
                state.copy(isLoading = true, options = cleanedOptions, errors = emptyMap())
            }

            // All values are read from the snapshot returned by updateAndGet, so edits made while
            // the call is running do not enter this submission.
            val index = newState.index
            val label = newState.label
            val bindingKey = when (val profile = newState.selectedProfile) {
                is FormEditorState.SelectedProfile.UserProfile -> profile.bindingKey
                is FormEditorState.SelectedProfile.UserChatProfile -> profile.bindingKey
                FormEditorState.SelectedProfile.None, null -> null
            }
            val inputType = newState.inputType
            val dataType = newState.dataType
            val required = newState.required
            val keptOptionIndices = mutableListOf<Int>()
            // Range scales expand to fixed rating values, for example Three to 1, 3, 5; Empty
            // sends an empty list and Unset sends no options.
            val options = when (val opt = newState.options) {
                is OptionEditState.Range -> when (opt.range) {
                    OptionEditState.Range.Scale.Two -> AnyList(listOf(1, 5))
                    OptionEditState.Range.Scale.Three -> AnyList(listOf(1, 3, 5))
                    OptionEditState.Range.Scale.Five -> AnyList(listOf(1, 2, 3, 4, 5))
                }
                OptionEditState.Empty -> AnyList(emptyList())
                OptionEditState.Unset -> null
                is OptionEditState.Options -> AnyList(opt.list.mapIndexedNotNull { optionIndex, it ->
                    // 데이터 타입에 맞게 변환, 변환 실패 시 제외
                    when (newState.dataType) {
                        DataType.String, DataType.List, DataType.ListOfNumber -> it.value
                        // Number text with a dot becomes BigDecimal, for example "3.5", and other
                        // text becomes BigInteger, for example "42"; text that parses as neither,
                        // such as "abc", is dropped by mapNotNull.
                        DataType.Number -> runCatching {
                            if (it.value.contains(".")) BigDecimal(it.value) else BigInteger(it.value)
                        }.getOrNull()
                        // Boolean parsing is strict, so "true" and "false" are kept but "True" or
                        // "yes" is dropped.
                        DataType.Boolean -> it.value.toBooleanStrictOrNull()
                        // Date options must be integer text, and anything else is dropped.
                        DataType.Date, DataType.Datetime -> it.value.toLongOrNull()
                        DataType.Unknown -> it.value
                    }.also { value -> if (value != null) keptOptionIndices.add(optionIndex) }
                })
            }

            // add/update 모두 액션 채널로 전체 editor 데이터를 emit
            val submission = FormEditorResult(
                index = index,
                label = label,
                bindingKey = bindingKey,
                dataType = dataType,
                type = inputType,
                required = required,
                options = options
            )

            // 서버 검증 통과 시에만 emit, 실패 시 오류를 상태에 반영
            runCatching {
                // The submission is emitted only after this validation call succeeds; on success,
                // isLoading is not cleared here.
                validateFormInputUseCase(channelId, submission.toCustomFormInput())
            }.onSuccess {
                actionChannel.emit(submission)
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                val channelError = ChannelError.newInstance(throwable)
                if (channelError is ValidationError) {
                    // Starts from the errors already in the state, which the first step of confirm
                    // emptied, and builds on a local copy of the options.
                    val errors = stateStore.value.errors.toMutableMap()
                    var options = stateStore.value.options
                    for (error in channelError.errors) {
                        // A label error may arrive either as the field or as the path, and either
                        // one fills the Label error.
                        if (error.field == "label" || error.path == "label") {
                            errors[FormEditorState.ErrorField.Label] = error.message ?: ""
                        }
                        val errorIndex = error.index?.let { keptOptionIndices.getOrNull(it) }
                        // An options error that carries an index marks that single option, e.g.
                        // index 2 flags the third option sent; an index outside the list is ignored.
                        if (error.path?.startsWith("options") == true && errorIndex != null) {
                            val optionList = (options as? OptionEditState.Options)?.list
                            if (optionList != null && errorIndex in optionList.indices) {
                                val list = optionList.toMutableList()
                                list[errorIndex] = list[errorIndex].copy(isError = true, error = error.message)
                                options = OptionEditState.Options(list.toImmutableList())
                            }
                        }
                        // An options error without an index applies to the option list as a whole
                        // and goes to the Options field error.
                        if (error.path?.startsWith("options") == true && error.index == null) {
                            errors[FormEditorState.ErrorField.Options] = error.message ?: ""
                        }
                    }

                    stateStore.update {
                        it.copy(isLoading = false, options = options, errors = errors)
                    }
                } else {
                    // Any failure other than validation only ends loading, with no field errors
                    // set.
                    stateStore.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    // --- Close methods ---
    fun closeDataTypeSearch() {
        // The three close methods do the same thing and return the picker to Idle, whichever
        // picker is open.
        stateStore.update {
            it.copy(dataSearch = FormEditorState.DataSearch.Idle)
        }
    }

    fun closeInputTypeSearch() {
        stateStore.update {
            it.copy(dataSearch = FormEditorState.DataSearch.Idle)
        }
    }

    fun closeProfileSearch() {
        stateStore.update {
            it.copy(dataSearch = FormEditorState.DataSearch.Idle)
        }
    }

    // Cleared 상태일 때만 Idle로 되돌림
    fun closeClearedSearch() {
        // A picker that is open is not closed here; only the Cleared marker is turned back into
        // Idle.
        if (uiState.value.dataSearch is FormEditorState.DataSearch.Cleared) {
            stateStore.update {
                it.copy(dataSearch = FormEditorState.DataSearch.Idle)
            }
        }
    }
}
