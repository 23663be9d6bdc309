/*
 * Carries a key, a label and a list data type to the list selector screen. applyTo writes them as
 * extras after the base model's extras, and onPrepareIntent reads them back. The extra names in
 * both methods must therefore match.
 */
package userchat.profile

import android.content.Intent
import android.os.Build
import app.listselector.ListSelectorModel
import app.util2.IntentBuilder
import app.listdata.ListDataType
import app.extensions.getStringExtraOrNull

class EditUserChatProfileListArgs : ListSelectorModel() {
    private var key: String = ""
    private var label: String? = null
    private var dataType: ListDataType? = null

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra("key", key)
        intentUtils.putExtra("EXTRA_LABEL", label)
        intentUtils.putExtra("EXTRA_DATA_TYPE", dataType)
    }

    override fun onPrepareIntent(intent: Intent) {
        super.onPrepareIntent(intent)
        // A missing key becomes the empty string, which keeps key non-null.
        key = intent.getStringExtraOrNull("key") ?: ""
        label = intent.getStringExtraOrNull("EXTRA_LABEL")
        // API 33 and up uses the typed getSerializableExtra. Older releases cast with as?, which
        // yields null instead of throwing when the stored value has another type.
        dataType = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("EXTRA_DATA_TYPE", ListDataType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_DATA_TYPE") as? ListDataType
        }
    }

    fun key(): String {
        return key
    }

    fun label(): String? {
        return label
    }

    fun dataType(): ListDataType? {
        return dataType
    }

    fun setDataType(dataType: ListDataType?) {
        this.dataType = dataType
    }

    fun setKey(key: String) {
        this.key = key
    }

    fun setLabel(label: String?) {
        this.label = label
    }
}
