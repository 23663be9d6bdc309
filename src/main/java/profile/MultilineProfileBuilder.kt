/*
 * Opens the guest profile editor for one text field of a user, with a title and the current
 * value filled in.
 */
package profile

import android.app.Activity
import app.ui.editguest.EditGuestProfileBuilder
import com.dordavel.channel.desk.android.enumerate.ValueType

class MultilineProfileBuilder(activity: Activity) {
    private val builder = EditGuestProfileBuilder(activity).setValueType(ValueType.String)

    fun withTitle(title: String?): MultilineProfileBuilder {
        builder.setTitle(title)
        return this
    }

    fun withUserId(userId: String): MultilineProfileBuilder {
        builder.setUserId(userId)
        return this
    }

    fun withKey(key: String): MultilineProfileBuilder {
        builder.setKey(key)
        return this
    }

    fun withCurrentValue(currentValue: String?): MultilineProfileBuilder {
        builder.setValue(currentValue)
        return this
    }

    fun start() {
        builder.start()
    }
}
