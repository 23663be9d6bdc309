/*
 * Fluent builder that fills an EditUserProfileListArgs model and hands the base builder the
 * activity, the EditUserProfileListActivity class and a fresh args object. Each with-method sets
 * one field on model and returns this so calls can be chained.
 */
package user.profile.edit

import android.app.Activity
import app.listdata.ListDataType
import app.listselector.AbsListSelectorBuilder
import com.dordavel.channel.desk.android.feature.edit_user_profile.list.EditUserProfileListActivity

class EditUserProfileListBuilder(activity: Activity) :
    AbsListSelectorBuilder<EditUserProfileListBuilder, EditUserProfileListArgs>
        (activity, EditUserProfileListActivity::class.java, EditUserProfileListArgs()) {

    fun withKey(key: String): EditUserProfileListBuilder {
        model.key = key
        return this
    }

    fun withLabel(label: String?): EditUserProfileListBuilder {
        model.label = label
        return this
    }

    fun withDataType(listDataType: ListDataType?): EditUserProfileListBuilder {
        model.dataType = listDataType
        return this
    }

    fun withUserId(userId: String?): EditUserProfileListBuilder {
        model.userId = userId
        return this
    }


}
