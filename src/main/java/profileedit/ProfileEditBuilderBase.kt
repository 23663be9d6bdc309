/*
 * Fluent setters that write each profile-edit field into the model and return the builder cast to
 * E, so chained calls keep the concrete builder type. ProfileEditModel.applyTo writes these fields
 * as extras.
 */
package profileedit

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ValueType
import intentbuilder.BaseIntentBuilder

abstract class ProfileEditBuilderBase<E, M : ProfileEditModel>(activity: Activity, clazz: Class<*>, model: M) : BaseIntentBuilder<E, M>(activity, clazz, model) {

  fun setDescription(description: String?): E {
    model.description = description
    // The unchecked cast holds only when E is the concrete builder subclass itself.
    return this as E
  }

  fun setKey(key: String?): E {
    model.key = key
    return this as E
  }

  fun setLabel(label: String?): E {
    model.label = label
    return this as E
  }

  fun setOptional(optional: Boolean): E {
    model.optional = optional
    return this as E
  }

  fun setPlaceholder(placeholder: String?): E {
    model.placeholder = placeholder
    return this as E
  }

  fun setTitle(title: String?): E {
    model.title = title
    return this as E
  }

  fun setValue(value: String?): E {
    model.value = value
    return this as E
  }

  fun setValueType(valueType: ValueType): E {
    model.valueType = valueType
    return this as E
  }
}
