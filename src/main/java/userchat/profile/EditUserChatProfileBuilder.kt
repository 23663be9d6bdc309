/*
 * Fluent builder that opens EditUserChatProfileActivity with a fresh EditUserChatProfileArgs
 * through ProfileEditBuilderBase.
 */
package userchat.profile

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.edit_userchat_profile.EditUserChatProfileActivity
import io.channel.desk.android.domain.enumerate.ChatType
import profileedit.ProfileEditBuilderBase

class EditUserChatProfileBuilder(activity: Activity) : ProfileEditBuilderBase<EditUserChatProfileBuilder,
        EditUserChatProfileArgs>(activity, EditUserChatProfileActivity::class.java, EditUserChatProfileArgs()) {

    /**
     * In one call, sets the chat type to UserChat with the given id, along with key, value type
     * and value. Key and value may be null, and the builder is returned for chaining.
     */
    fun setUserChatProperty(userChatId: String, key: String?, valueType: ValueType, value: String?): EditUserChatProfileBuilder {
        setChat(ChatType.UserChat, userChatId)
        setKey(key)
        setValueType(valueType)
        setValue(value)
        return this
    }
}
