/*
 * Lets a user chat profile value be picked or typed through the shared list selector screen, with
 * the args object providing title, data type and keys and doubling as the list model.
 */
package com.dordavel.channel.desk.android.feature.edit_userchat_profile

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField
import com.dordavel.channel.desk.android.databinding.ActivityListSelectorBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import app.listdata.ListDataType
import app.util2.TextFormatter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.listselector.AbsListSelectorPresenter
import app.listselector.AbsListSelectorView
import app.listselector.ListSelectorModel
import app.listselector.SelectionAdapter
import userchat.profile.EditUserChatProfileListArgs
import userchat.profile.EditUserChatProfileListPresenter
import userchat.profile.EditUserChatProfileListView

class EditUserChatProfileListActivity : AbsListSelectorView(Int.MAX_VALUE), EditUserChatProfileListView {
    val state: EditUserChatProfileListArgs = EditUserChatProfileListArgs()

    override val navigationState2: EditUserChatProfileListArgs get() = state

    /**
     * Passes userChatId rather than a user id; state is read when the presenter is made, so it
     * must be filled by then.
     */
    override fun createPresenter(adapter: SelectionAdapter): AbsListSelectorPresenter = EditUserChatProfileListPresenter(this, adapter, channelId, state.chatId, state.key())

    override fun setupViews() {
        navigationView.setIcon()
            .setTitle(state.label())
            .addTextAction(ActionType.Done, Defaults.common().done().resolveString(this))

        (binding as ActivityListSelectorBinding).sectionLabel.title = state.label()
        // A null data type means plain text input.
        textField.inputType = state.dataType()?.inputType() ?: TextField.InputType.Text
    }

    // Number fields hand back a parsed value, all others the raw text.
    override fun resolveItem(value: String): Any? = when (state.dataType()) {
        ListDataType.Number -> TextFormatter.parseNumber(value)
        else -> value
    }

    /**
     * Returning state here means the selector reads its list data from the same args that
     * configure the screen.
     */
    override fun getModel(): ListSelectorModel = state
}
