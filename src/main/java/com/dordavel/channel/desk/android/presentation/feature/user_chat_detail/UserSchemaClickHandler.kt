/*
 * Decides what a tap on a user profile attribute does. It either emits a UI action on the view
 * model's event channel or hands off to a view model helper. The branches are tested in order, so
 * a key match wins over any type check.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import attribute.TypedValue
import app.desk.attribute.UserAttribute
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.model.User
import app.user.field.UserFieldValue

class UserSchemaClickHandler(
    private val attribute: UserAttribute,
    private val fieldValue: UserFieldValue,
    private val viewModel: TorviLinViewModel,
    private val user: User
) {
    public suspend operator fun invoke() {
        val foundation = attribute.isEmpty2

         // Any one of these is enough to proceed: the attribute is empty, its field value is
         // revealed, or it is not masked.
         if(foundation || fieldValue.isRevealed() || (attribute.isMasking).not()){
            val foundation2 = attribute.value
            val key = attribute.key
            val value = foundation2.value
            // The value is null when the typed value holds nothing, and then the phone and email
            // branches below are skipped.
            val data = value?.toString()
            when {
                key == "city" -> {
                    viewModel._uiEventFlow.emit(
                        UserChatDetailAction.StartMap(
                            latitude = user.latitude,
                            longitude = user.longitude
                        )
                    )
                    return
                }

                key == "tags" -> {
                    // Null tags open the selector with an empty list.
                    viewModel._uiEventFlow.emit(UserChatDetailAction.StartTagSelector(user.tags ?: emptyList()))
                    return
                }

                key == "description" -> {
                    viewModel._uiEventFlow.emit(UserChatDetailAction.StartEditMultilineProfile(attribute.name, key, user.id,data))
                    return
                }

                // This runs after the fixed keys, so city, tags and description still open their
                // own editors even when the type is unknown.
                attribute.type == DataType.Unknown -> {
                    viewModel._uiEventFlow.emit(UserChatDetailAction.ShowInvalidUserSchemaDialog)
                    return
                }

                // An EmptyValue counts as a list only when the declared type is List or
                // ListOfNumber.
                foundation2 is TypedValue.ListValue || (foundation2 is TypedValue.ListOfNumberValue || (foundation2 == TypedValue.EmptyValue && (attribute.type == DataType.List || attribute.type == DataType.ListOfNumber))) -> {
                    viewModel._uiEventFlow.emit(viewModel.createUserSchemaItemFor(attribute))
                    return
                }

                (data == null || data.isBlank()).not()
                    && (key == "mobileNumber" || key == "landlineNumber") -> {
                    // This is reached only with non-blank data. A phone attribute whose value is "
                    // " goes to the generic field editor instead.
                    viewModel.handlePhoneNumberSchemaClickFor(user,attribute)
                    return
                }

                (data == null || data.isBlank()).not()
                    && key == "email" -> {
                    viewModel.updateEmailValueFor(attribute,value = data)
                    return
                }

                else -> {
                    // This is the fallback for every remaining attribute, including email and
                    // phone values that are blank.
                    viewModel._uiEventFlow.emit(
                        viewModel.createUserSchemaFieldFor(user, attribute)
                    )
                    return
                }
            }
        }else{
            // A masked value that is hidden and not empty is not opened; any edit in progress is
            // cleared.
            viewModel.clearEditingSchemaFor()
        }
    }
}
