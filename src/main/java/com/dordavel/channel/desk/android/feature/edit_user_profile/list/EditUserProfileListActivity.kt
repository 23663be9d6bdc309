/*
 * Lets a user profile value be picked or typed through the shared list selector screen; the args
 * object supplies the title, data type and keys, and also serves as the list model.
 */
package com.dordavel.channel.desk.android.feature.edit_user_profile.list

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
import user.profile.edit.EditUserProfileListArgs
import user.profile.edit.EditUserProfileListPresenter
import user.profile.edit.EditUserProfileListView

class EditUserProfileListActivity : AbsListSelectorView(Int.MAX_VALUE), EditUserProfileListView {
    val state: EditUserProfileListArgs = EditUserProfileListArgs()

    override val navigationState2: EditUserProfileListArgs get() = state

    /**
     * Reads userId and profileKey from state at call time, so state must already hold them when
     * the base class asks for a presenter.
     */
    override fun createPresenter(adapter: SelectionAdapter): AbsListSelectorPresenter = EditUserProfileListPresenter(this, adapter, channelId, state.userId, state.key)

    override fun setupViews() {
        navigationView.setIcon()
            .setTitle(state.label)
            .addTextAction(ActionType.Done, Defaults.common().done().resolveString(this))

        (binding as ActivityListSelectorBinding).sectionLabel.title = state.label
        // With no data type, input falls back to plain text.
        textField.inputType = state.dataType?.inputType() ?: TextField.InputType.Text
    }

    // Number fields hand back a parsed value, all others the raw text.
    override fun resolveItem(value: String): Any? = when (state.dataType) {
        ListDataType.Number -> TextFormatter.parseNumber(value)
        else -> value
    }

    /**
     * The same args object is the list model, so title and keys come from one place.
     */
    override fun getModel(): ListSelectorModel = state
}
