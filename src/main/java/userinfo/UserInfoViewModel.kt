/*
 * Routes a tap on a user schema row either to a bottom-sheet state or to a one-shot event. The
 * branches are tested in order, and the first match wins: masking, then the fixed keys city, tags
 * and description, then an unknown type, list values, phone numbers, email, and finally a
 * fallback. Sheet choices are written to sheetState. Navigation and dialogs are emitted through
 * effectFlowMutable.
 */
package userinfo

import io.channel.desk.android.domain.enumerate.DataType
import userschema.TypedValue

suspend fun UserInfoViewModel.onUserSchemaClick(
    action: UserInfoAction.BottomSheetAction.OnUserSchemaClick,
) {
    val userSchema = action.userSchema
    val user = action.user
    val key = userSchema.key
    val value = userSchema.value
    // This is null when the typed value holds null. The phone and email branches reject null or
    // blank text, so such values reach the fallback.
    val stringValue = value.value?.toString()
    // The masking sheet is shown only while actionProcessingState is false. Otherwise a masked
    // schema falls through to the branches below.
    if (!userSchema.isEmpty && userSchema.isMasking && !actionProcessingState.value) {
        sheetState.value = UserInfoState.BottomSheetState.ViewMaskingSchemaBottomSheet
    } else if (key == "city") {
        effectFlowMutable.emit(
            UserInfoEvent.StartMap(
                user.latitude, user.longitude
            )
        )
    } else if (key == "tags") {
        effectFlowMutable.emit(
            UserInfoEvent.StartTagSelector(
                action.user.id, user.tags ?: listOf()
            )
        )
    } else if (key == "description") {
        effectFlowMutable.emit(
            UserInfoEvent.StartEditMultilineProfile(
                userSchema.name, key, action.user.id, stringValue
            )
        )
    } else if (userSchema.type == DataType.Unknown) {
        effectFlowMutable.emit(UserInfoEvent.ShowInvalidUserSchemaDialog)
    } else if (value is TypedValue.ListValue || value is TypedValue.ListOfNumberValue || (value == TypedValue.EmptyValue && (userSchema.type == DataType.List || userSchema.type == DataType.ListOfNumber))) {
        // List values, and empty values of a list type, open the list screen
        effectFlowMutable.emit(
            createStartUserSchemaList(action.user.id, userSchema)
        )
    } else if (!stringValue.isNullOrBlank() && (key == "mobileNumber" || key == "landlineNumber")) {
        // Without meet permission, the not-paid sheet is shown and call numbers are never fetched.
        if (!this.isMeetPermitted()) {
            sheetState.value = UserInfoState.BottomSheetState.SelectingMeetWithSchemeNotPaidInUserInfoBottomSheet(user, userSchema)
        } else {
            val managerId = action.managerId
            val billSetting = action.channelBillSetting.channel
            val callNumbers = this.getCallNumbersUseCase(billSetting.id, managerId)
            // Two or more call numbers set hasMultiCallNumbers. Only the number for the tapped key
            // is passed, and the other stays null.
            sheetState.value = UserInfoState.BottomSheetState.SelectingMeetWithSchemeInUserInfoBottomSheet(
                hasMultiCallNumbers = callNumbers.size > 1,
                user = user, schema = userSchema,
                mobileNumber = if (key == "mobileNumber") user.mobileNumber else null,
                landlineNumber = if (key == "landlineNumber") user.landlineNumber else null
            )
        }
    } else if (!stringValue.isNullOrBlank() && key == "email") {
        sheetState.value = UserInfoState.BottomSheetState.ShowEmailSchemaBottomSheet(
            channelBillSetting = action.channelBillSetting,
            user = user, schema = userSchema, emailAddress = stringValue
        )
    } else {
        effectFlowMutable.emit(user.toUserInfoItem(userSchema))
    }
}
