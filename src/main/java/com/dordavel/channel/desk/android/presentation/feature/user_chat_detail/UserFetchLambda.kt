/*
 * Fetches a user through the view model's user use case, passing the view model's userChatId as
 * the user id.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import io.channel.desk.android.domain.model.User

class UserFetchLambda(private val viewModel: TorviLinViewModel) {
    public suspend operator fun invoke(): User {
        return viewModel.userUseCase.fetchUserById(userId = viewModel.userChatId)
    }
}
