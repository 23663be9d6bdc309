/*
 * Carries the profile-edit screen's parameters through an intent. applyTo writes each field as an
 * extra, and onPrepareIntent reads them back under the same keys, so the two must change together.
 */
package profileedit

import android.content.Intent
import com.dordavel.channel.desk.android.enumerate.ValueType
import intentbuilder.IntentParams
import app.util2.IntentBuilder

open class ProfileEditModel : IntentParams() {

  var label: String? = null

  var title: String? = null

  var description: String? = null

  var placeholder: String? = null

  var key: String? = null

  /**
   * Unknown makes the edit screen fall back to text input.
   */
  var valueType: ValueType = ValueType.Unknown

  var value: String? = null

  /**
   * Defaults to true; onPrepareIntent keeps the current value when the extra is missing.
   */
  var optional: Boolean = true

  protected override fun onPrepareIntent(intent: Intent) {
    title = intent.getString("title")
    label = intent.getString("EXTRA_LABEL")
    placeholder = intent.getString("EXTRA_PLACEHOLDER")
    description = intent.getString("EXTRA_DESCRIPTION")
    optional = intent.getBooleanExtra("EXTRA_IS_OPTIONAL", optional)
    key = intent.getString("key")
    // applyTo stores the type as its string value, and fromString turns it back into a ValueType
    // here.
    valueType = ValueType.fromString(intent.getString("EXTRA_VALUE_TYPE"))
    value = intent.getString("EXTRA_VALUE")
  }

  override fun applyTo(intentUtils: IntentBuilder) {
    super.applyTo(intentUtils)
    intentUtils.putExtra("title", title)
    intentUtils.putExtra("EXTRA_LABEL", label)
    intentUtils.putExtra("EXTRA_PLACEHOLDER", placeholder)
    intentUtils.putExtra("EXTRA_DESCRIPTION", description)
    intentUtils.putExtra("EXTRA_IS_OPTIONAL", optional)
    intentUtils.putExtra("key", key)
    intentUtils.putExtra("EXTRA_VALUE_TYPE", valueType.value)
    intentUtils.putExtra("EXTRA_VALUE", value)
  }
}
