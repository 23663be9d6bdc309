/*
 * Builds the intent that opens SignUpFormActivity by filling a SignUpFormParams. Each setter
 * writes one field of the model and returns the builder so calls can be chained.
 */
package com.dordavel.channel.desk.android.feature.signup_form

import android.app.Activity
import intentbuilder.BaseIntentBuilder as IntentBuilder

class SignUpFormIntentBuilder(
  activity: Activity
) : IntentBuilder<SignUpFormIntentBuilder, SignUpFormParams>(
    activity, SignUpFormActivity::class.java, SignUpFormParams()
) {

  fun setEmail(email: String?): SignUpFormIntentBuilder {
    model.email = email
    return this
  }

  fun setFromAldaVia(fromAldaVia: Boolean): SignUpFormIntentBuilder {
    model.isFromAldaVia = fromAldaVia
    return this
  }

  fun setFromSamlAccept(fromSamlAccept: Boolean): SignUpFormIntentBuilder {
    model.isFromSamlAccept = fromSamlAccept
    return this
  }
}
