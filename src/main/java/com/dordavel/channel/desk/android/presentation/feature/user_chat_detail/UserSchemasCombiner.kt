/*
 * Builds the UserInfoState.Loaded shown for one loaded user from the values the combined flows
 * supply. The user and user detail come from the held UserState.Loaded, and the paid state is
 * derived from the bill setting. Both lists are converted with toImmutableList before they go into
 * the state.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import app.billing.ChannelBillSetting
import app.desk.attribute.UserAttribute
import app.userinfo.UserInfoState
import io.channel.desk.android.domain.model.UserTag
import immutable.toImmutableList
import user.UserState

internal class UserSchemasCombiner(
    private val userState: UserState.Loaded,
) {
    suspend fun combine(
        userSchemas: List<UserAttribute>,
        channelBillSetting: ChannelBillSetting,
        userTags: List<UserTag>,
        schemaExpanded: Boolean,
        revealMasking: Boolean,
    ) = UserInfoState.Loaded(
        user = userState.user,
        userDetail = userState.userDetail,
        paidState = channelBillSetting.getBillStatus(),
        userSchemas = userSchemas.toImmutableList(),
        userTags = userTags.toImmutableList(),
        schemaExpanded = schemaExpanded,
        revealMasking = revealMasking,
    )
}
