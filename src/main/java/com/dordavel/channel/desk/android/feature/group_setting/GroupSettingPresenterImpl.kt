/*
 * Runs the group fetch and update use cases and routes their outcomes to the view. Both calls
 * dismiss the keyboard, hide progress when the request completes and pass failures to
 * showChannelError. A fetched group goes to showGroup, and a saved one goes to finishWithResult.
 * Each request is added to this presenter under its own Action, FetchChat or UpdateChat.
 */
package com.dordavel.channel.desk.android.feature.group_setting

import com.dordavel.channel.desk.android.enumerate.Action
import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import groups.GetGroupRequestUseCase
import usecase.UpdateGroupRequestUseCase

internal class GroupSettingPresenterImpl(private val view: GroupSettingView,
                                         private val getGroupRequestUseCase: GetGroupRequestUseCase,
                                         private val updateGroupRequestUseCase: UpdateGroupRequestUseCase) : ScopedDisposablePresenter(), GroupSettingPresenter {

    override fun fetchGroup(channelId: String?, chatId: String?) {
        view.dismissKeyboard()
        getGroupRequestUseCase.execute(channelId, chatId)
            .onCompleteSingle {
                view.hideProgress()
            }
            .onError {
                view.showChannelError(it)
            }
            .onSuccess {
                // A null group here makes the activity finish rather than show an empty form.
                view.showGroup(it)
            }.addToWithAction(this, Action.FetchChat)
    }

    override fun updateGroup(channelId: String?, chatId: String?, groupName: String, scope: String?, description: String?, icon: String?) {
        view.dismissKeyboard()
        // Clears earlier field errors before saving, so only errors from this attempt stay shown.
        view.clearErrors()
        updateGroupRequestUseCase.execute(channelId, chatId, groupName, scope, description, icon)
            .onCompleteSingle {
                view.hideProgress()
            }
            .onError {
                view.showChannelError(it)
            }
            .onSuccess {
                view.finishWithResult(it)
            }.addToWithAction(this, Action.UpdateChat)
    }
}
