/*
 * Fluent builder that fills EditGuestProfileArgs for EditGuestProfileActivity. Every setter writes
 * into props() and returns this, so calls can be chained.
 */
package app.ui.editguest

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.edit_guest_profile.EditGuestProfileActivity
import profileedit.ProfileEditBuilderBase

class EditGuestProfileBuilder(activity: Activity) : ProfileEditBuilderBase<EditGuestProfileBuilder, EditGuestProfileArgs>(activity = activity, clazz = EditGuestProfileActivity::class.java, model = EditGuestProfileArgs()) {

    /**
     * Sets user id, key, value type and value in one call, through the same setters used
     * separately.
     */
    fun putExtra(userId: String?, key: String?, valueType: ValueType, value: String?): EditGuestProfileBuilder {
        setUserId(userId)
        setKey(key)
        setValueType(valueType)
        setValue(value)
        return this
    }

    fun setShouldShowUnifyCaution(shouldShowUnifyCaution: Boolean): EditGuestProfileBuilder {
        // The caution option is stored as the args' checkOnConfirm flag.
        model.setCheckOnConfirm(shouldShowUnifyCaution)
        return this
    }

    fun setShowQualified(showQualified: Boolean?): EditGuestProfileBuilder {
        // Null is treated as false.
        model.setShowQualified(showQualified == true)
        return this
    }

    fun setUserId(userId: String?): EditGuestProfileBuilder {
        model.setUserId(userId)
        return this
    }
}
