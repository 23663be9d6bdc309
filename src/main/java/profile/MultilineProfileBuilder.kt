/*
 * Opens the multiline profile editor for one text field of a user, with a title and the current
 * value filled in.
 */
package profile

import android.app.Activity
import app.ui.editguest.EditGuestProfileArgs
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.edit_multiline_profile.EditMultilineProfileActivity
import profileedit.ProfileEditBuilderBase

class MultilineProfileBuilder(activity: Activity) :
    ProfileEditBuilderBase<MultilineProfileBuilder, EditGuestProfileArgs>(activity, EditMultilineProfileActivity::class.java, EditGuestProfileArgs()) {

    init {
        setValueType(ValueType.String)
    }

    fun withTitle(title: String?): MultilineProfileBuilder = setTitle(title)

    fun withUserId(userId: String): MultilineProfileBuilder {
        model.setUserId(userId)
        return this
    }

    fun withKey(key: String): MultilineProfileBuilder = setKey(key)

    fun withCurrentValue(currentValue: String?): MultilineProfileBuilder = setValue(currentValue)
}
