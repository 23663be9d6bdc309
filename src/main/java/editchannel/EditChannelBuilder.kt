/*
 * Builds the launch request for EditChannelActivity on top of SimpleProfileEditBuilder, chaining
 * its setters so that one call fills in the title, description, key, value type and current value.
 */
package editchannel

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.edit_channel.EditChannelActivity
import profileedit.SimpleProfileEditBuilder

internal class EditChannelBuilder(activity: Activity) : SimpleProfileEditBuilder<EditChannelBuilder>(activity, EditChannelActivity::class.java) {
    fun setChannelInfo(
        title: String?,
        description: String?,
        key: String?,
        valueType: ValueType,
        value: String?
    ): EditChannelBuilder {
        setTitle(title)
        setDescription(description)
        setKey(key)
        setValueType(valueType)
        setValue(value)
        // Returning the builder lets callers keep chaining the base setters after this call.
        return this
    }
}
