/*
 * Carries the key, label, data type and user id as intent extras: applyTo writes them and
 * onPrepareIntent reads them back under the same extra names, after the base class handles its own
 * fields.
 */
package user.profile.edit

import android.content.Intent
import android.os.Build
import app.listdata.ListDataType
import app.listselector.ListSelectorModel
import app.util2.IntentBuilder

class EditUserProfileListArgs : ListSelectorModel() {
    var userId: String? = null
    var key = ""
        get() = field
        set(value) {
            field = value
        }
    var label: String? = null
    var dataType: ListDataType? = null
    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra("userId", userId)
        intentUtils.putExtra("key", key)
        intentUtils.putExtra("EXTRA_LABEL", label)
        intentUtils.putExtra("EXTRA_DATA_TYPE", dataType)
    }

    override fun onPrepareIntent(intent: Intent) {
        super.onPrepareIntent(intent)
        userId = intent.getString("userId")
        // A missing key becomes an empty string so key stays non-null.
        key = intent.getString("key") ?: ""
        label = intent.getString("EXTRA_LABEL")
        // From Android 13 the typed getSerializableExtra overload is used; older versions cast the
        // untyped result, giving null if the extra is absent or not a ListDataType.
        dataType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_DATA_TYPE", ListDataType::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_DATA_TYPE") as? ListDataType
        }
    }

}
