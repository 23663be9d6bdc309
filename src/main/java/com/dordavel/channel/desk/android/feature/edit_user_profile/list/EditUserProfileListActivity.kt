/*
 * Lets a user profile value be picked or typed through the shared list selector screen; the args
 * object supplies the title, data type and keys, and also serves as the list model.
 */
package com.dordavel.channel.desk.android.feature.edit_user_profile.list

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField
import com.dordavel.channel.desk.android.databinding.ActivityListSelectorBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import datatype.ListDataType
import format.NumberParser
import app.util2.TextFormatter
import app.ui.text.TranslationKeys as Defaults
import app.extensions.translate
import app.listselector.AbsListSelectorPresenter
import app.listselector.AbsListSelectorView
import app.listselector.ListSelectorModel
import app.listselector.SelectionAdapter
import user.profile.edit.EditUserProfileListArgs
import user.profile.edit.EditUserProfileListPresenter
import user.profile.edit.EditUserProfileListView

class EditUserProfileListActivity : AbsListSelectorView(Int.MAX_VALUE), EditUserProfileListView {
    override var state: EditUserProfileListArgs = EditUserProfileListArgs()

    /**
     * Reads userId and profileKey from state at call time, so state must already hold them when
     * the base class asks for a presenter.
     */
    override fun createPresenter(adapter: SelectionAdapter): AbsListSelectorPresenter = EditUserProfileListPresenter(this, adapter, channelId, state.userId, state.profileKey)

    override fun setupViews() {
        navigation(this).setLeft()
            .setTitle(TextFormatter.format(state.title))
            .addTextAction(ActionType.Done, Defaults.common().done().translate(this))

        (binding as ActivityListSelectorBinding).sectionLabel.title = state.title
        // With no data type, input falls back to plain text.
        textField.setInputType(state.dataType?.inputType() ?: TextField.InputType.Text)
    }

    // Number fields hand back a parsed value, all others the raw text.
    override fun convertValue(value: String): Any? = when (state.dataType) {
        ListDataType.Number -> NumberParser.parse(value)
        else -> value
    }

    /**
     * The same args object is the list model, so title and keys come from one place.
     */
    override fun getListModel(): ListSelectorModel = state
}
