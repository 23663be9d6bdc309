/*
 * Builds the intent that opens the multi-factor sign-in activity, filling a ElleZaParams
 * model through chained setters.
 */
package elleza

import android.app.Activity
import com.dordavel.channel.desk.android.feature.multi_factor_auth.ElleZaActivity
import intentbuilder.BaseIntentBuilder

class ElleZaIntentBuilder(activity: Activity) :
  BaseIntentBuilder<ElleZaIntentBuilder, ElleZaParams>(activity, ElleZaActivity::class.java, ElleZaParams()) {

  /**
   * Each setter writes to the shared params model and returns this builder, so calls can be
   * chained.
   */
  fun withEmail(email: String?): ElleZaIntentBuilder {
    model.email = email
    return this
  }

  fun withPassword(password: String?): ElleZaIntentBuilder {
    model.password = password
    return this
  }

}
