/*
 * The state of the form question editor that FormEditorViewModel keeps in one flow: the question's
 * label, whether it is required, the profile field it is bound to, its data type, input type and
 * options, the field errors from the server's validation, and which picker (dataSearch) is open.
 */
package com.dordavel.channel.desk.android.feature.form

import com.dordavel.channel.desk.android.enumerate.UserSchemaIcon
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.UUID

data class FormEditorState(
    val isLoading: Boolean = false,
    // -1 while a new question is created; an edit carries the question's position.
    val index: Int = -1,
    val label: String = "",
    val required: Boolean = false,
    val selectedProfile: SelectedProfile? = null,
    val dataType: DataType = DataType.String,
    val inputType: FormInputType = FormInputType.Text,
    val isBindingKeyCopied: Boolean = false,
    val isBindingKeyEdited: Boolean = false,
    val options: OptionEditState = OptionEditState.Unset,
    val errors: Map<ErrorField, String> = emptyMap(),
    val dataSearch: DataSearch = DataSearch.Idle,
) {

    /** The profile field a question is bound to, by its binding key ("user.profile.email"). */
    sealed interface SelectedProfile {
        val icon: UserSchemaIcon
        val name: String
        val bindingKey: String?
        val dataType: DataType

        /** Which kind of profile schema this field belongs to. */
        val type: ProfileTypeOption

        data object None : SelectedProfile {
            override val icon: UserSchemaIcon get() = UserSchemaIcon.String
            override val name: String get() = ""
            override val bindingKey: String? get() = null
            override val dataType: DataType get() = DataType.String
            override val type: ProfileTypeOption get() = ProfileTypeOption.None
        }

        data class UserProfile(
            override val icon: UserSchemaIcon,
            override val name: String,
            override val bindingKey: String,
            override val dataType: DataType,
        ) : SelectedProfile {
            override val type: ProfileTypeOption get() = ProfileTypeOption.User
        }

        data class UserChatProfile(
            override val icon: UserSchemaIcon,
            override val name: String,
            override val bindingKey: String,
            override val dataType: DataType,
        ) : SelectedProfile {
            override val type: ProfileTypeOption get() = ProfileTypeOption.UserChat
        }
    }

    /** Save is offered once the question has a label and nothing is loading. */
    val isSaveEnabled: Boolean
        get() = label.isNotBlank() && !isLoading

    /**
     * A question bound to a profile field takes that field's data type (selectProfile applies it),
     * so only an unbound question picks its own.
     */
    val isDataTypeEditable: Boolean
        get() = selectedProfile == SelectedProfile.None

    /** A bound question tells that its data type follows the profile field. */
    val isBindingNoticeVisible: Boolean
        get() = selectedProfile is SelectedProfile.UserProfile ||
            selectedProfile is SelectedProfile.UserChatProfile

    /** The csat field is always a single select over a rating scale. */
    val isInputTypeEditable: Boolean
        get() = selectedProfile?.bindingKey != "userChat.profile.csat"

    /** Which profile schemas the profile picker lists. */
    enum class ProfileTypeOption { None, User, UserChat }

    /** The picker that is open: none, the data types, the input types or the profile search. */
    sealed interface DataSearch {
        data object Idle : DataSearch

        // Set by clearProfileItems until closeClearedSearch turns it back into Idle.
        data object Cleared : DataSearch

        data class DataTypeList(
            val selected: DataType,
            val list: ImmutableList<DataType>,
        ) : DataSearch

        data class InputTypeList(
            val selected: FormInputType,
            val list: ImmutableList<FormInputType>,
        ) : DataSearch

        data class OptionSearch(
            val filter: String,
            val type: ProfileTypeOption,
            val candidates: ImmutableList<SelectedProfile> = persistentListOf(),
        ) : DataSearch
    }

    /** The options of a question: none for its input type, none yet, a list, or a rating scale. */
    sealed interface OptionEditState {
        data object Unset : OptionEditState

        data object Empty : OptionEditState

        data class Options(val list: ImmutableList<Option>) : OptionEditState

        data class Range(val range: Scale) : OptionEditState {
            /** The rating values each scale stands for. */
            enum class Scale(val value: List<Int?>) {
                Two(listOf(1, 5)),
                Three(listOf(1, 3, 5)),
                Five(listOf(1, 2, 3, 4, 5)),
            }
        }

        data class Option(
            val value: String,
            val id: String = UUID.randomUUID().toString(),
            val isError: Boolean = false,
            val error: String? = null,
        )
    }

    /** The fields a validation error can be shown under. */
    enum class ErrorField { Label, Options }

    companion object {
        fun initialState(): FormEditorState = FormEditorState()
    }
}
