/*
 * Fluent builder that fills an EditUserChatProfileListArgs for EditUserChatProfileListActivity.
 * Each with-method writes one field into the model and returns the builder.
 */
package userchat.profile

import android.app.Activity
import app.listselector.AbsListSelectorBuilder
import com.dordavel.channel.desk.android.feature.edit_userchat_profile.EditUserChatProfileListActivity
import app.listdata.ListDataType

class EditUserChatProfileListBuilder(activity: Activity) : AbsListSelectorBuilder<EditUserChatProfileListBuilder, EditUserChatProfileListArgs>(
    activity, EditUserChatProfileListActivity::class.java, EditUserChatProfileListArgs()) {

    /**
     * A null data type is accepted and stored as null.
     */
    fun withDataType(dataType: ListDataType?): EditUserChatProfileListBuilder {
        model.setDataType(dataType)
        return this
    }

    /**
     * If this is never called, the key stays at the args' empty-string default.
     */
    fun withKey(key: String): EditUserChatProfileListBuilder {
        model.setKey(key)
        return this
    }

    fun withLabel(label: String): EditUserChatProfileListBuilder {
        model.setLabel(label)
        return this
    }
}
